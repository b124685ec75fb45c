[
{"name": "panel", "type": "Panel", "left": 4, "top": 0, "width": 312, "height": 260},
{"name": "prevmes", "type": "Button", "left": 12, "top": 0, "width": 44, "height": 32, "text": "<", "textSize": 10},
{"name": "lblmesyear", "type": "Label", "left": 56, "top": 0, "width": 200, "height": 32, "textSize": 16},
{"name": "nextmes", "type": "Button", "left": 256, "top": 0, "width": 44, "height": 32, "text": ">", "textSize": 10},
{"name": "elementos", "type": "CustomView", "class": "b4a.example3.customlistview", "left": 4, "top": 44, "width": 312, "height": 220},
{"name": "desmarcartodo", "type": "Button", "left": 4, "top": 268, "width": 50, "height": 32, "text": "None", "visible": false},
{"name": "marcartodo", "type": "Button", "left": 58, "top": 268, "width": 50, "height": 32, "text": "All", "visible": false},
{"name": "exportarlista", "type": "Button", "left": 112, "top": 268, "width": 120, "height": 32, "text": "Export", "textSize": 10},
{"name": "deleteelemento", "type": "Button", "left": 236, "top": 268, "width": 40, "height": 32, "text": "Delete", "visible": false},
{"name": "addelementos", "type": "Button", "left": 266, "top": 268, "width": 50, "height": 32, "text": "Add", "textSize": 10, "visible": false}
]
