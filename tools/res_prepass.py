"""Rewrites an AAR's res/ folder in place so that Debian's aapt (v1, API 29) links it.

Called by tools/aapt.sh for each AAR; see ../shared/GUIDE.md for the cases handled.
"""
import os
import re
import shutil
import sys

root = sys.argv[1]
for name in os.listdir(root):
    m = re.search(r'-v(\d+)', name)
    if m and int(m.group(1)) > 29:
        shutil.rmtree(os.path.join(root, name))

macros = {}
files = []
for dirpath, _, names in os.walk(root):
    for n in names:
        if n.endswith('.xml'):
            files.append(os.path.join(dirpath, n))
for path in files:
    text = open(path, encoding='utf-8').read()
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
        macros[name] = value


def styleable(match):
    seen = set()
    def attr(m):
        tag = m.group(0)
        name = re.search(r'name="([^"]+)"', tag).group(1)
        if name.startswith('android:'):
            if name in seen:
                return ''
            seen.add(name)
            tag = re.sub(r'\s+format="[^"]*"', '', tag)
        return tag.replace('name="android:lStar"', 'name="android_lStar"')
    return re.sub(r'<attr\b[^>]*?/>', attr, match.group(0))


for path in files:
    text = open(path, encoding='utf-8').read()
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, new, flags=re.S)
    new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                 r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
    new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
    if os.path.basename(os.path.dirname(path)).startswith('layout'):
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)
