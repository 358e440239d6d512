"""Writes a public.xml giving every resource type one pinned entry, so that aapt v1 keeps the type
ids that res/values/public.xml fixes (attr 0x04, drawable 0x08, string 0x12): aapt v1 fills the
type ids left free in order and insists that the first one be attr, so every type needs its id."""
import os, re, sys

out, dirs = sys.argv[1], sys.argv[2:]
fixed, names = {}, {}
for d in dirs:
    for sub in sorted(os.listdir(d), key=lambda s: ("-" in s, s)):
        base = sub.split("-")[0]
        path = os.path.join(d, sub)
        for f in sorted(os.listdir(path)):
            if base != "values":
                names.setdefault(base, f.split(".")[0])
                continue
            t = open(os.path.join(path, f), encoding="utf-8").read()
            for typ, id in re.findall(r'<public type="(\w+)" name="[^"]+" id="0x7f(..)', t):
                fixed[typ] = int(id, 16)
            for tag, name in re.findall(r"<(string|color|dimen|bool|integer|style|attr|plurals|fraction|"
                                        r"string-array|integer-array|array)\b[^>]*?name=\"([^\"]+)\"", t):
                typ = "array" if tag.endswith("array") else tag
                if not name.startswith("android:"):
                    names.setdefault(typ, name)
            for m in re.finditer(r"<item\b[^>]*>", t):
                typ = re.search(r'\btype="(\w+)"', m.group(0))
                name = re.search(r'\bname="([^"]+)"', m.group(0))
                if typ and name:
                    names.setdefault(typ.group(1), name.group(1))
free = (i for i in range(2, 0x100) if i not in fixed.values())
lines = [f'    <public type="{t}" name="{names[t]}" id="0x7f{next(free):02x}0000" />'
         for t in sorted(names) if t not in fixed]
os.makedirs(os.path.join(out, "values"), exist_ok=True)
with open(os.path.join(out, "values", "public.xml"), "w") as f:
    f.write("<resources>\n" + "\n".join(lines) + "\n</resources>\n")
