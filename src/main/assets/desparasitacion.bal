[
{"name": "panellista", "type": "Panel", "left": 0, "top": 0, "width": 320, "height": 50, "color": "#FFFFF8E1"},
{"name": "label2", "type": "Label", "parent": "panellista", "left": 4, "top": 4, "width": 258, "height": 40, "textSize": 16, "textColor": "#FF212121"},
{"name": "deleteelemento", "type": "Button", "parent": "panellista", "left": 262, "top": 4, "width": 64, "height": 40, "text": "Delete", "textSize": 11}
]
