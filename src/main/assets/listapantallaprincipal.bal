[
{"name": "panellista", "type": "Panel", "left": 6, "top": 4, "width": 308, "height": 100, "color": "#FFFFF3E0"},
{"name": "panelfotomascota", "type": "Panel", "parent": "panellista", "left": 2, "top": 2, "width": 97, "height": 97, "color": "#FFBCAAA4"},
{"name": "fotomascota", "type": "CustomView", "class": "pet.story.life.b4ximageview", "parent": "panelfotomascota", "left": 0, "top": 0, "width": 97, "height": 97},
{"name": "nombrelista", "type": "Label", "parent": "panellista", "left": 105, "top": 35, "width": 200, "height": 65, "textSize": 20, "textColor": "#FF3E2723"},
{"name": "calendario", "type": "Button", "parent": "panellista", "left": 105, "top": 0, "width": 50, "height": 50, "text": "Calendar", "textSize": 9},
{"name": "diario", "type": "Button", "parent": "panellista", "left": 155, "top": 0, "width": 50, "height": 50, "text": "Diary", "textSize": 9},
{"name": "galeria", "type": "Button", "parent": "panellista", "left": 205, "top": 0, "width": 50, "height": 50, "text": "Gallery", "textSize": 9},
{"name": "veterinario", "type": "Button", "parent": "panellista", "left": 255, "top": 0, "width": 50, "height": 50, "text": "Vet", "textSize": 9}
]
