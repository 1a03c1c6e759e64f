#!/usr/bin/env python3
"""Writes the solid-colour placeholder PNGs of stubs/images (run once at dev time; the PNGs are committed)."""
import struct, zlib, os

COLOURS = {
    "logo_red": (211, 47, 47), "logo_green": (56, 142, 60), "logo_blue": (25, 118, 210),
    "logo_orange": (245, 124, 0), "picture_purple": (123, 31, 162), "picture_teal": (0, 121, 107),
    "picture_yellow": (251, 192, 45), "picture_pink": (194, 24, 91), "background_grey": (97, 97, 97),
    "background_cream": (255, 248, 225), "background_green": (27, 94, 32),
    "button_brown": (93, 64, 55), "button_indigo": (48, 63, 159),
    "icon_cyan": (0, 151, 167), "icon_lime": (175, 180, 43), "icon_amber": (255, 160, 0),
    "icon_deep_purple": (81, 45, 168),
}

def png(rgb, size=64):
    def chunk(kind, data):
        c = kind + data
        return struct.pack(">I", len(data)) + c + struct.pack(">I", zlib.crc32(c) & 0xffffffff)
    row = b"\x00" + bytes(rgb) * size
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(row * size, 9)) + chunk(b"IEND", b""))

here = os.path.dirname(os.path.abspath(__file__))
for name, rgb in COLOURS.items():
    with open(os.path.join(here, name + ".png"), "wb") as f:
        f.write(png(rgb))
