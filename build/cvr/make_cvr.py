#!/usr/bin/env python3
"""Writes the Compose resources string files
src/main/resources/composeResources/alvevex.composeapp.generated.resources/values{,-ar}/strings.commonMain.cvr
from the readable texts in build/cvr/strings-en.tsv and build/cvr/strings-ar.tsv (key<TAB>text; in the
text, \\n stands for a line break and \\t for a tab).

A .cvr file is the header "version:0" and one line "string|<key>|<Base64 of the UTF-8 text>" per
string, the lines sorted as whole strings and joined by "\\n". The generated accessors
(src/main/java/alvevex/composeapp/generated/resources) fix the byte offset and size of every line,
so each text must have a UTF-8 length whose Base64 fills exactly the size its accessor gives.
The script checks every offset and size against the accessors, reports each text that does not fit
(with the byte lengths that would), and writes nothing unless all of them fit.
Usage: python3 build/cvr/make_cvr.py [--check]
"""
import base64
import os
import sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from accessors import ROOT, read_accessors  # noqa: E402

HERE = os.path.dirname(os.path.abspath(__file__))
OUT = os.path.join(ROOT, "src/main/resources/composeResources/alvevex.composeapp.generated.resources")
SOURCES = {"values": "strings-en.tsv", "values-ar": "strings-ar.tsv"}
HEADER = b"version:0\n"


def read_texts(name):
    texts = {}
    with open(os.path.join(HERE, name), encoding="utf-8") as f:
        for number, line in enumerate(f, 1):
            line = line.rstrip("\n")
            if not line or line.startswith("#"):
                continue
            key, sep, text = line.partition("\t")
            if not sep:
                raise SystemExit("%s:%d: no tab" % (name, number))
            if key in texts:
                raise SystemExit("%s:%d: %s twice" % (name, number, key))
            texts[key] = text.replace("\\n", "\n").replace("\\t", "\t")
    return texts


def build(folder, accessors):
    texts = read_texts(SOURCES[folder])
    problems = []
    missing = sorted(set(accessors) - set(texts))
    extra = sorted(set(texts) - set(accessors))
    if missing or extra:
        problems.append("%s: missing %s, unknown %s" % (SOURCES[folder], missing, extra))
        return None, problems
    lines = sorted("string|%s|%s" % (key, base64.b64encode(texts[key].encode("utf-8")).decode("ascii"))
                   for key in texts)
    data = HEADER + b"\n".join(line.encode("ascii") for line in lines) + b"\n"
    for line in lines:
        key = line.split("|")[1]
        size = accessors[key][folder][1]
        if len(line) != size:
            n = len(texts[key].encode("utf-8"))
            want = size - len("string|%s|" % key)
            problems.append("%s %s: %d bytes, needs %d-%d  %s" % (
                folder, key, n, want // 4 * 3 - 2, want // 4 * 3, repr(texts[key])[:90]))
    if problems:
        return None, problems
    position = len(HEADER)
    for line in lines:
        key = line.split("|")[1]
        if accessors[key][folder] != (position, len(line)):
            problems.append("%s %s: line at %d, accessor says %d" % (folder, key, position, accessors[key][folder][0]))
        position += len(line) + 1
    return data, problems


def main():
    accessors = read_accessors()
    outputs, problems = {}, []
    for folder in SOURCES:
        data, found = build(folder, accessors)
        outputs[folder] = data
        problems += found
    if problems:
        print("\n".join(problems))
        return 1
    for folder, data in outputs.items():
        print("%s/strings.commonMain.cvr: %d bytes, all offsets and sizes match" % (folder, len(data)))
        if "--check" not in sys.argv:
            os.makedirs(os.path.join(OUT, folder), exist_ok=True)
            with open(os.path.join(OUT, folder, "strings.commonMain.cvr"), "wb") as f:
                f.write(data)
    return 0


if __name__ == "__main__":
    sys.exit(main())
