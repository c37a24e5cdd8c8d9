#!/usr/bin/env python3
"""Copies each library's res (target/aar/<lib>/res) to target/aar-res/<lib>/res in a form that Debian's aapt
(Android 10, framework-res of API 29) reads: <id>/<macro> tags, newer folders and unknown android: names go."""
import os, re, sys, shutil, subprocess
target = sys.argv[1]
fw = "/usr/share/android-framework-res/framework-res.apk"
known = set()
dump = subprocess.run(["aapt", "dump", "resources", fw], capture_output=True, text=True).stdout
for m in re.finditer(r"android:(\w+)/([\w.]+):", dump):
    known.add((m.group(1), m.group(2)))
attrs = {n for t, n in known if t == "attr"}
src_root, out_root = os.path.join(target, "aar"), os.path.join(target, "aar-res")
shutil.rmtree(out_root, ignore_errors=True)

def too_new(folder):
    m = re.search(r"-v(\d+)$", folder)
    return m and int(m.group(1)) >= 30

def fix_values(text, macros):
    text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    for k, v in macros.items():
        text = text.replace("@macro/" + k, v)
    # fractions as dimens
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([\d.]+%)\s*</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    # android: attrs unknown to API 29: drop items/attrs naming them
    def drop_attr(m):
        return "" if m.group(1) not in attrs else m.group(0)
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*?(?:/>|>.*?</item>)', drop_attr, text, flags=re.S)
    text = re.sub(r'<attr\s+name="android:(\w+)"[^>]*?(?:/>|>.*?</attr>)', drop_attr, text, flags=re.S)
    # no format on android: attrs in declare-styleable
    text = re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda m: re.sub(r'\sformat="[^"]*"', "", m.group(0)), text)
    # duplicate attrs inside one declare-styleable
    def dedup(m):
        seen = set(); body = m.group(2)
        def one(a):
            if a.group(1) in seen: return ""
            seen.add(a.group(1)); return a.group(0)
        body = re.sub(r'<attr\s+name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', one, body, flags=re.S)
        return m.group(1) + body + m.group(3)
    text = re.sub(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", dedup, text, flags=re.S)
    return drop_refs(text)

def drop_refs(text):
    # drop items whose value references unknown android resources
    def item(m):
        for r in re.finditer(r"[@?]android:(?:(\w+)/)?([\w.]+)", m.group(0)):
            t = r.group(1) or "attr"
            if (t, r.group(2)) not in known and not (t == "attr" and r.group(2) in attrs):
                return ""
        return m.group(0)
    text = re.sub(r"<item\b[^>]*?(?:/>|>.*?</item>)", item, text, flags=re.S)
    return text

def fix_xml(text, macros):
    text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
    for k, v in macros.items():
        text = text.replace('"@macro/' + k + '"', '"' + v + '"')
    text = text.replace('"@id/', '"@+id/')
    def attr(m):
        return m.group(0) if m.group(1) in attrs else ""
    text = re.sub(r'\sandroid:(\w+)="[^"]*"', attr, text)
    def ref(m):
        t, n = m.group(1), m.group(2)
        return m.group(0) if (t, n) in known else '"@null"'
    text = re.sub(r'"@android:(\w+)/([\w.]+)"', ref, text)
    text = re.sub(r'"\?android:(?:attr/)?(\w+)"', lambda m: m.group(0) if m.group(1) in attrs else '"@null"', text)
    return text

for lib in sorted(os.listdir(src_root)):
    res = os.path.join(src_root, lib, "res")
    if not os.path.isdir(res):
        continue
    macros = {}
    for d, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml") and os.path.basename(d).startswith("values"):
                t = open(os.path.join(d, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', t, flags=re.S):
                    macros[m.group(1)] = m.group(2).strip()
    for folder in os.listdir(res):
        if too_new(folder):
            continue
        sd, od = os.path.join(res, folder), os.path.join(out_root, lib, "res", folder)
        os.makedirs(od, exist_ok=True)
        for f in os.listdir(sd):
            p = os.path.join(sd, f)
            if not f.endswith(".xml"):
                shutil.copy(p, od); continue
            t = open(p, encoding="utf-8").read()
            t = fix_values(t, macros) if folder.startswith("values") else fix_xml(t, macros)
            open(os.path.join(od, f), "w", encoding="utf-8").write(t)
print("sanitize_res: " + str(len(os.listdir(out_root))) + " libraries")
