#!/usr/bin/env python3
"""Puts android:lStar (0x01010647) back into the generated R styleables that the libraries' R.txt declare with it
(sanitize_res.py drops it, as API 29 framework-res lacks it): the int[] stays sorted and the index fields follow."""
import os, re, sys
target = sys.argv[1]
LSTAR = 0x01010647
want = {}
for lib in os.listdir(os.path.join(target, "aar")):
    p = os.path.join(target, "aar", lib, "R.txt")
    if not os.path.isfile(p):
        continue
    for m in re.finditer(r"^int styleable (\w+)_android_lStar \d+$", open(p).read(), re.M):
        want[m.group(1)] = True
count = 0
for d, _, fs in os.walk(os.path.join(target, "generated-sources", "r")):
    if "R.java" not in fs:
        continue
    p = os.path.join(d, "R.java"); t = open(p).read()
    for name in want:
        m = re.search(r"(public static final int\[\] " + name + r" = \{)([^}]*)(\};)", t)
        if not m or re.search(r"int " + name + r"_android_lStar = ", t):
            continue
        vals = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
        pos = sum(1 for v in vals if v < LSTAR)
        vals.insert(pos, LSTAR)
        body = "\n            " + ", ".join("0x%08x" % v for v in vals) + "\n        "
        t = t[:m.start()] + m.group(1) + body + m.group(3) + t[m.end():]
        # shift the index fields of this styleable at or after pos (field names NAME_<attr>, other styleables excluded)
        others = [s for s in re.findall(r"int\[\] (\w+) = ", t) if s != name and s.startswith(name + "_")]
        def shift(f):
            fname, idx = f.group(1), int(f.group(2))
            if any(fname.startswith(o + "_") for o in others):
                return f.group(0)
            return "public static int %s = %d;" % (fname, idx + 1 if idx >= pos else idx)
        t = re.sub(r"public static int (" + name + r"_\w+) = (\d+);", shift, t)
        t = t.replace(m.group(1), "public static int %s_android_lStar = %d;\n        %s" % (name, pos, m.group(1)), 1)
        count += 1
    open(p, "w").write(t)
print("r_lstar: android:lStar restored in %d styleables" % count)
