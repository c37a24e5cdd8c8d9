#!/usr/bin/env python3
"""Lays the sources that the build compiles into one folder: src/main/java and stubs/src/main/java,
less the files that excluded-sources.txt keeps out (one 'path: reason' a line)."""
import os, shutil, sys
base, out = sys.argv[1], sys.argv[2]
excluded = set()
with open(os.path.join(base, "excluded-sources.txt")) as f:
    for line in f:
        line = line.strip()
        if line and not line.startswith("#"):
            excluded.add(line.split(":", 1)[0].strip())
shutil.rmtree(out, ignore_errors=True)
n = 0
for root in ("src/main/java", "stubs/src/main/java"):
    top = os.path.join(base, root)
    for d, _, files in os.walk(top):
        for name in files:
            src = os.path.join(d, name)
            rel = os.path.relpath(src, base)
            if rel in excluded:
                continue
            dst = os.path.join(out, os.path.relpath(src, top))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.link(src, dst) if not os.path.exists(dst) else None
            n += 1
print(f"stage: {n} sources in the build, {len(excluded)} kept out (excluded-sources.txt)")
