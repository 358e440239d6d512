"""Rewrites an unpacked AAR's res/ in place so that Debian's aapt (v1, API 29) links it."""
import os, re, shutil, subprocess, sys

res, framework = sys.argv[1], sys.argv[2]
known = set(re.findall(r"android:attr/(\w+)", subprocess.run(
    ["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout))

for d in os.listdir(res):  # API 30+ folders use framework resources API 29 lacks
    m = re.search(r"-v(\d+)(-|$)", d)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(res, d))

files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
texts = {f: open(f, encoding="utf-8").read() for f in files}
macros = {}
for t in texts.values():
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t):
        macros[name] = value.strip()

def styleable(m):
    tags = {}  # a repeated attr keeps its fullest declaration
    for a in re.finditer(r"<attr\b[^>]*?(/>|>.*?</attr>)", m.group(2), re.S):
        tag = a.group(0)
        name = re.search(r'name="([^"]+)"', tag).group(1)
        if len(tag) > len(tags.get(name, "")):
            tags[name] = tag
    out = []
    for name, tag in tags.items():
        if name.startswith("android:"):
            bare = name[8:]
            if bare not in known:
                tag = '<attr name="android_%s" format="%s"/>' % (bare, ANY)
            else:
                tag = re.sub(r'\s+format="[^"]*"', "", tag)
        out.append(tag)
    return m.group(1) + "\n".join(out) + "</declare-styleable>"

ANY = "reference|string|integer|boolean|color|float|dimension|fraction"

for f, t in texts.items():
    o = t
    t = re.sub(r"<!--.*?-->", "", t, flags=re.S)
    t = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", t)
    t = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), t)
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'"@id/', '"@+id/', t)
    t = re.sub(r'<dimen name="([^"]+)">(\s*[\d.]+%\s*)</dimen>',
               r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
    t = re.sub(r"(<declare-styleable[^>]*>)(.*?)</declare-styleable>", styleable, t, flags=re.S)
    # style items and attributes newer than API 29
    t = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
               lambda m: m.group(0) if m.group(1) in known else "", t)
    t = re.sub(r'\s+android:(\w+)="[^"]*"',
               lambda m: m.group(0) if m.group(1) in known or m.group(1) in ("id",) else "", t)
    if t != o:
        open(f, "w", encoding="utf-8").write(t)
