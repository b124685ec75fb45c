[
{"name": "panel", "type": "Panel", "left": 4, "top": 0, "width": 312, "height": 300},
{"name": "vacunas", "type": "Button", "parent": "panel", "left": 4, "top": 4, "width": 148, "height": 48, "textSize": 11},
{"name": "citas", "type": "Button", "parent": "panel", "left": 160, "top": 4, "width": 148, "height": 48, "textSize": 11},
{"name": "tratamientos", "type": "Button", "parent": "panel", "left": 4, "top": 56, "width": 148, "height": 48, "textSize": 11},
{"name": "desparasitacion", "type": "Button", "parent": "panel", "left": 160, "top": 56, "width": 148, "height": 48, "textSize": 11},
{"name": "informacion", "type": "ListView", "parent": "panel", "left": 4, "top": 108, "width": 304, "height": 190}
]
