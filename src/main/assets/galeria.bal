[
{"name": "panelgaleria", "type": "Panel", "left": 0, "top": 0, "width": 320, "height": 300},
{"name": "labelanno", "type": "Label", "left": 4, "top": 4, "width": 120, "height": 40, "textSize": 14},
{"name": "anno", "type": "Spinner", "left": 124, "top": 4, "width": 120, "height": 40},
{"name": "fotosgaleria", "type": "ScrollView", "left": 4, "top": 48, "width": 312, "height": 250}
]
