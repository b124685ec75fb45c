[
{"name": "panelfotomascota", "type": "Panel", "left": 0, "top": 0, "width": 100, "height": 100, "color": "#FFBCAAA4"},
{"name": "fotomascota", "type": "CustomView", "class": "pet.story.life.b4ximageview", "parent": "panelfotomascota", "left": 2, "top": 2, "width": 96, "height": 96}
]
