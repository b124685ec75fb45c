[
{"name": "panellista", "type": "Panel", "left": 0, "top": 0, "width": 320, "height": 110, "color": "#FFE8F5E9"},
{"name": "label2", "type": "Label", "parent": "panellista", "left": 4, "top": 4, "width": 200, "height": 40, "textSize": 14, "textColor": "#FF1B5E20"},
{"name": "editarelemento", "type": "Button", "parent": "panellista", "left": 204, "top": 4, "width": 64, "height": 40, "text": "Edit", "textSize": 11},
{"name": "deleteelemento", "type": "Button", "parent": "panellista", "left": 258, "top": 4, "width": 64, "height": 40, "text": "Delete", "textSize": 11},
{"name": "lblcontent", "type": "Label", "parent": "panellista", "left": 4, "top": 44, "width": 312, "height": 60, "textSize": 16, "textColor": "#FF212121"}
]
