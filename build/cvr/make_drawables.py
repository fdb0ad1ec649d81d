#!/usr/bin/env python3
"""Writes the placeholder art: one solid shape each, in distinct colours.
- every drawable that src/main/java/alvevex/composeapp/generated/resources/Drawable0_commonMain.kt
  names, under src/main/resources/composeResources/alvevex.composeapp.generated.resources/drawable/
  (.xml: an Android vector drawable with one solid path; .png: a small PNG with one solid shape);
- the launcher mipmaps of src/main/res (PNG).
Usage: python3 build/cvr/make_drawables.py
"""
import colorsys
import os
import re
import struct
import sys
import zlib

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from accessors import GEN, ROOT  # noqa: E402

OUT = os.path.join(ROOT, "src/main/resources/composeResources/alvevex.composeapp.generated.resources")

# One solid path each, in a 24 x 24 viewport, picked by what the name says.
SHAPES = {
    "circle": "M2,12a10,10 0 1,0 20,0a10,10 0 1,0 -20,0z",
    "square": "M5,3h14a2,2 0 0,1 2,2v14a2,2 0 0,1 -2,2h-14a2,2 0 0,1 -2,-2v-14a2,2 0 0,1 2,-2z",
    "right": "M8,4l10,8l-10,8z",
    "left": "M16,4l-10,8l10,8z",
    "star": "M12,2l2.9,6.9l7.1,0.6l-5.4,4.7l1.6,7.3l-6.2,-3.8l-6.2,3.8l1.6,-7.3l-5.4,-4.7l7.1,-0.6z",
    "heart": "M12,21l-1.5,-1.3C5.4,15.4 2,12.3 2,8.5C2,5.4 4.4,3 7.5,3c1.7,0 3.4,0.8 4.5,2.1"
             "C13.1,3.8 14.8,3 16.5,3C19.6,3 22,5.4 22,8.5c0,3.8 -3.4,6.9 -8.5,11.5z",
    "cross": "M6.4,5L12,10.6L17.6,5L19,6.4L13.4,12L19,17.6L17.6,19L12,13.4L6.4,19L5,17.6L10.6,12L5,6.4z",
    "plus": "M11,5h2v6h6v2h-6v6h-2v-6h-6v-2h6z",
    "minus": "M5,11h14v2h-14z",
    "tick": "M9,16.2L4.8,12l-1.4,1.4L9,19L21,7l-1.4,-1.4z",
    "pin": "M12,2C8.1,2 5,5.1 5,9c0,5.2 7,13 7,13s7,-7.8 7,-13c0,-3.9 -3.1,-7 -7,-7z",
    "house": "M10,20v-6h4v6h5v-8h3L12,3L2,12h3v8z",
}
SHAPE_BY_NAME = [
    ("back", "left"), ("arrow", "right"), ("star", "star"), ("favourite", "heart"),
    ("dislike", "heart"), ("wishlist", "heart"), ("cloase", "cross"), ("qty_add", "plus"),
    ("qty_minus", "minus"), ("untick", "square"), ("tick", "tick"), ("loc", "pin"),
    ("home", "house"), ("profile", "circle"), ("role", "circle"), ("avatar", "circle"),
]
# Colours that carry a meaning; every other file gets its own hue from its position.
COLOURS = {
    "ic_favourite": (0xE5, 0x39, 0x35), "ic_dislike": (0x9E, 0x9E, 0x9E),
    "ic_dislike_detail": (0x75, 0x75, 0x75), "ic_dislike_gradient": (0xBD, 0xBD, 0xBD),
    "ic_whatsapp": (0x25, 0xA2, 0x4F), "ic_star": (0xFF, 0xB3, 0x00),
    "ic_cloase": (0x42, 0x42, 0x42), "ic_tick": (0x2E, 0x7D, 0x32), "ic_untick": (0xB0, 0xBE, 0xC5),
}
BANNERS = ("banner2", "banner3", "slider_img")


def shape_for(name):
    for part, shape in SHAPE_BY_NAME:
        if part in name:
            return shape
    return "square"


def colour_for(name, index):
    if name in COLOURS:
        return COLOURS[name]
    # Golden-angle hues, mid lightness: they stand out on white and keep white text readable.
    r, g, b = colorsys.hls_to_rgb((index * 0.618034) % 1.0, 0.42, 0.62)
    return int(r * 255), int(g * 255), int(b * 255)


def vector(rgb, shape):
    return ('<?xml version="1.0" encoding="utf-8"?>\n'
            '<!-- Placeholder art: one solid shape. -->\n'
            '<vector xmlns:android="http://schemas.android.com/apk/res/android"\n'
            '    android:width="24dp"\n    android:height="24dp"\n'
            '    android:viewportWidth="24"\n    android:viewportHeight="24">\n'
            '    <path\n        android:fillColor="#FF%02X%02X%02X"\n' % rgb +
            '        android:pathData="%s" />\n</vector>\n' % SHAPES[shape])


def png(width, height, rgb, round_shape):
    """A PNG of one solid shape: a circle (or ellipse) or a rectangle with rounded corners."""
    radius = min(width, height) // 6
    rows = []
    for y in range(height):
        row = bytearray(b"\0")
        for x in range(width):
            if round_shape:
                dx, dy = (x + 0.5 - width / 2) / (width / 2), (y + 0.5 - height / 2) / (height / 2)
                inside = dx * dx + dy * dy <= 1
            else:
                cx = min(max(x, radius), width - 1 - radius)
                cy = min(max(y, radius), height - 1 - radius)
                inside = (x - cx) ** 2 + (y - cy) ** 2 <= radius * radius
            row += bytes(rgb + (255,)) if inside else b"\0\0\0\0"
        rows.append(bytes(row))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))

    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(b"".join(rows), 9)) + chunk(b"IEND", b""))


def write(path, data):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)


def main():
    text = open(os.path.join(GEN, "Drawable0_commonMain.kt"), encoding="utf-8").read()
    files = sorted(set(re.findall(r'"\$\{MD\}(drawable/[^"]+)"', text)))
    for index, path in enumerate(files):
        name, ending = os.path.splitext(os.path.basename(path))
        rgb = colour_for(name, index)
        if ending == ".xml":
            write(os.path.join(OUT, path), vector(rgb, shape_for(name)).encode("utf-8"))
        elif name in BANNERS:
            write(os.path.join(OUT, path), png(360, 160, rgb, False))
        else:
            size = 96 if "dummy" in name or "dumy" in name or "splash" in name else 48
            write(os.path.join(OUT, path), png(size, size, rgb, shape_for(name) == "circle"))
    print("%d drawables" % len(files))
    for name, rgb, round_shape in (("ic_launcher", (0x1E, 0x3A, 0x8A), False),
                                   ("ic_launcher_round", (0x1E, 0x3A, 0x8A), True),
                                   ("ic_launcher_foreground", (0xF5, 0x9E, 0x0B), True)):
        write(os.path.join(ROOT, "src/main/res/mipmap-mdpi/%s.png" % name), png(48, 48, rgb, round_shape))
    print("3 mipmaps")


if __name__ == "__main__":
    main()
