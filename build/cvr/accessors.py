"""Reads the offsets and sizes of every Compose string from the generated accessors
(src/main/java/alvevex/composeapp/generated/resources/String*_commonMain*.kt)."""
import glob
import os
import re

ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
GEN = os.path.join(ROOT, "src/main/java/alvevex/composeapp/generated/resources")
ITEM = re.compile(r'ResourceItem\(setOf\((LanguageQualifier\("ar"\))?\), "\$\{MD\}(values(?:-ar)?)/strings\.commonMain\.cvr", (\d+), (\d+)\)')


def read_accessors():
    """Returns {key: {"values": (offset, size), "values-ar": (offset, size)}}."""
    result = {}
    for path in sorted(glob.glob(os.path.join(GEN, "String*_commonMain*.kt"))):
        text = open(path, encoding="utf-8").read()
        parts = re.split(r'"string:([A-Za-z0-9_]+)"', text)
        for i in range(1, len(parts), 2):
            key, body = parts[i], parts[i + 1]
            items = {}
            for m in ITEM.finditer(body):
                items.setdefault(m.group(2), (int(m.group(3)), int(m.group(4))))
            assert set(items) == {"values", "values-ar"}, (path, key, items)
            assert key not in result, key
            result[key] = items
    return result
