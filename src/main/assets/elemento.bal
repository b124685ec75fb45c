[
{"name": "panellista", "type": "Panel", "left": 0, "top": 0, "width": 320, "height": 200, "color": "#FFFFF3E0"},
{"name": "label2", "type": "Label", "parent": "panellista", "left": 4, "top": 0, "width": 200, "height": 40, "textSize": 16, "textColor": "#FF3E2723"},
{"name": "editarelemento", "type": "Button", "parent": "panellista", "left": 204, "top": 0, "width": 54, "height": 40, "text": "Open", "textSize": 11},
{"name": "deleteelemento", "type": "Button", "parent": "panellista", "left": 258, "top": 0, "width": 54, "height": 40, "text": "Delete", "textSize": 11, "visible": false},
{"name": "lblcontent", "type": "EditText", "parent": "panellista", "left": 4, "top": 40, "width": 312, "height": 60},
{"name": "scrollview1", "type": "ScrollView", "parent": "panellista", "left": 4, "top": 100, "width": 312, "height": 100}
]
