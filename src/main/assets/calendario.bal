[
{"name": "panelcalendario", "type": "Panel", "left": 4, "top": 0, "width": 312, "height": 300, "color": "#FF37474F"},
{"name": "prevyear", "type": "Button", "parent": "panelcalendario", "left": 12, "top": 4, "width": 44, "height": 40, "text": "<<"},
{"name": "txtyear", "type": "Label", "parent": "panelcalendario", "left": 56, "top": 4, "width": 200, "height": 40, "textSize": 18, "textColor": "#FFFFFFFF"},
{"name": "nextyear", "type": "Button", "parent": "panelcalendario", "left": 256, "top": 4, "width": 44, "height": 40, "text": ">>"},
{"name": "prevmonth", "type": "Button", "parent": "panelcalendario", "left": 12, "top": 48, "width": 44, "height": 40, "text": "<"},
{"name": "lblmonthyear", "type": "Label", "parent": "panelcalendario", "left": 56, "top": 48, "width": 200, "height": 40, "textSize": 16, "textColor": "#FFFFFFFF"},
{"name": "nextmonth", "type": "Button", "parent": "panelcalendario", "left": 256, "top": 48, "width": 44, "height": 40, "text": ">"},
{"name": "lblday1", "type": "Label", "parent": "panelcalendario", "left": 6, "top": 92, "width": 42, "height": 24, "textColor": "#FFFFFFFF"},
{"name": "lblday2", "type": "Label", "parent": "panelcalendario", "left": 48, "top": 92, "width": 42, "height": 24, "textColor": "#FFFFFFFF"},
{"name": "lblday3", "type": "Label", "parent": "panelcalendario", "left": 90, "top": 92, "width": 42, "height": 24, "textColor": "#FFFFFFFF"},
{"name": "lblday4", "type": "Label", "parent": "panelcalendario", "left": 132, "top": 92, "width": 42, "height": 24, "textColor": "#FFFFFFFF"},
{"name": "lblday5", "type": "Label", "parent": "panelcalendario", "left": 174, "top": 92, "width": 42, "height": 24, "textColor": "#FFFFFFFF"},
{"name": "lblday6", "type": "Label", "parent": "panelcalendario", "left": 216, "top": 92, "width": 42, "height": 24, "textColor": "#FFFFFFFF"},
{"name": "lblday7", "type": "Label", "parent": "panelcalendario", "left": 258, "top": 92, "width": 42, "height": 24, "textColor": "#FFFFFFFF"}
]
