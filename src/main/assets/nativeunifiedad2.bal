[
{"name": "pnlad", "type": "Panel", "left": 0, "top": 0, "width": 320, "height": 250, "color": "#FFF5F5F5"},
{"name": "imagemain", "type": "ImageView", "left": 5, "top": 34, "width": 310, "height": 170, "color": "#FFB0BEC5"}
]
