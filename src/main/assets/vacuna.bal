[
{"name": "panellista", "type": "Panel", "left": 0, "top": 0, "width": 320, "height": 130, "color": "#FFF3E5F5"},
{"name": "label2", "type": "Label", "parent": "panellista", "left": 4, "top": 4, "width": 150, "height": 40, "textSize": 14, "textColor": "#FF4A148C"},
{"name": "proximavacuna", "type": "Button", "parent": "panellista", "left": 154, "top": 4, "width": 54, "height": 40, "tag": "Awesome", "textSize": 16, "typeface": "FontAwesome.ttf"},
{"name": "editarelemento", "type": "Button", "parent": "panellista", "left": 208, "top": 4, "width": 64, "height": 40, "text": "Edit", "textSize": 11},
{"name": "deleteelemento", "type": "Button", "parent": "panellista", "left": 262, "top": 4, "width": 64, "height": 40, "text": "Delete", "textSize": 11},
{"name": "lblcontent", "type": "Label", "parent": "panellista", "left": 4, "top": 44, "width": 150, "height": 80, "textSize": 16, "textColor": "#FF212121"},
{"name": "fechaavisovacuna", "type": "Label", "parent": "panellista", "left": 154, "top": 44, "width": 162, "height": 80, "textSize": 13, "textColor": "#FF4A148C"}
]
