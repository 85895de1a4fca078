#!/usr/bin/env python3
"""Lists the views under src/main/res/layout that the code gives a click but that show nothing to tap:
an empty wrap_content container (0 px) or a TextView with no text that the code never sets. Also lists
empty groups that the code shows or hides while the views named after them sit beside them,
ViewPager2 page layouts that do not fill their pager, and switches with no word beside them.

    python3 build/check-layouts.py          # prints one line per view: layout id kind where
    python3 build/check-layouts.py --fix    # moves the views named after a container into it, and gives a
                                            # word (build/layout-words.py, read off the id) where none shows
Exit status 1 when something is listed."""
import os
import re
import sys
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, 'src/main/res/layout')
A = '{http://schemas.android.com/apk/res/android}'

GROUPS = ('Layout', 'CardView', 'Group', 'ScrollView', 'Toolbar', 'Container', 'Bar', 'Rl', 'Ll')
TEXTS = ('TextView', 'Button', 'EditText', 'CheckBox', 'RadioButton', 'Chip')
CLICK = re.compile(r'\b(\w+)\s*\??\.\s*(?:invoke\s*[({]|setOnClickListener\b|clicksThrottleFirst\b|clicks\s*\(|'
                   r'setOnSingleClickListener\b|setOnLongClickListener\b|singleClick\b|onClick\s*\{)')
CLICK_IDS = re.compile(r'(?:addChildClickViewIds|addOnClickListener|setOnClickListener)\s*\(([^)]*R\.id\.[^)]*)\)')
GET_VIEW_CLICK = re.compile(r'(?:getView|findViewById)\s*(?:<[^>]*>)?\s*\(\s*R\.id\.(\w+)\s*\)\s*\??\.\s*(?:invoke|setOnClickListener)')


def excluded():
    path = os.path.join(ROOT, 'build/excluded-sources.txt')
    out = set()
    if os.path.exists(path):
        for line in open(path, encoding='utf-8'):
            line = line.split('#')[0].strip()
            if line:
                out.add(line)
    return out


def sources():
    skip = excluded()
    for base in ('src/main/java',):
        for d, _, files in os.walk(os.path.join(ROOT, base)):
            for f in files:
                if f.endswith(('.kt', '.java')):
                    p = os.path.join(d, f)
                    rel = os.path.relpath(p, ROOT)
                    if rel in skip or '/databinding/' in rel:
                        continue
                    yield rel, open(p, encoding='utf-8', errors='replace').read()


def snake(name):
    return re.sub(r'(?<!^)(?=[A-Z0-9])', '_', name).lower()


def bindings():
    """binding class -> (layout, {field: (id, type)}, {field: included binding class})"""
    out = {}
    for d, _, files in os.walk(os.path.join(ROOT, 'src/main/java')):
        if not d.endswith('databinding'):
            continue
        for f in files:
            if not f.endswith('Binding.java'):
                continue
            cls = f[:-5]
            text = open(os.path.join(d, f), encoding='utf-8').read()
            layout = re.sub(r'_binding$', '', snake(cls))
            layout = re.sub(r'_(\d)', r'\1', layout)
            fields, incs = {}, {}
            for m in re.finditer(r'id\s*=\s*R\.id\.(\w+);\s*(?://[^\n]*\n\s*)*([\w.<>]+)\s+(\w+)\s*=', text):
                fields[m.group(3)] = (m.group(1), m.group(2))
            for m in re.finditer(r'(\w+Binding)\s+binding_(\w+)\s*=', text):
                incs[m.group(2)] = m.group(1)
            # the bind method's locals are handed to the fields under the fields' own names
            for m in re.finditer(r'this\.(\w+)\s*=\s*(\w+);', text):
                if m.group(2) in fields and m.group(1) not in fields:
                    fields[m.group(1)] = fields[m.group(2)]
                if m.group(2) in incs and m.group(1) not in incs:
                    incs[m.group(1)] = incs[m.group(2)]
            out[cls] = (layout, fields, incs)
    return out


def layouts():
    out = {}
    for f in sorted(os.listdir(RES)):
        if f.endswith('.xml'):
            out[f[:-4]] = ET.parse(os.path.join(RES, f))
    return out


def is_group(el):
    tag = el.tag.split('.')[-1]
    return tag.endswith(GROUPS) and not tag.endswith(('TabLayout', 'RefreshLayout'))


def is_text(el, typ=None):
    tag = (typ or el.tag).split('.')[-1]
    return tag.endswith(TEXTS) and not tag.endswith(('ImageButton', 'FloatingActionButton'))


def find(tree, vid):
    for el in tree.iter():
        if el.get(A + 'id') in ('@+id/' + vid, '@id/' + vid):
            return el
    return None


def sets_text(code, name):
    return re.search(r'\b%s\s*\??\.\s*(?:text\s*=|setText\s*\(|setHtmlText|setSpannable|hint\s*=)' % re.escape(name), code) \
        or re.search(r'(?:setText|setGone|text)\s*\(\s*R\.id\.%s\b' % re.escape(name), code) \
        or re.search(r'\b%s\s*\??\.\s*(?:apply|run|also|let)\s*\{[^}]{0,400}?\btext\s*=' % re.escape(name), code, re.S)


def clicked():
    """yields (file, line, name, is_rid, code, referenced bindings, referenced layouts)"""
    for rel, code in sources():
        refs = set(re.findall(r'\b(\w+Binding)\b', code))
        lays = set(re.findall(r'R\.layout\.(\w+)', code)) | set(re.findall(r'kotlinx\.android\.synthetic\.main\.(\w+)', code))
        lines = code.split('\n')
        for i, line in enumerate(lines, 1):
            for m in CLICK.finditer(line):
                yield rel, i, m.group(1), False, code, refs, lays
            for m in GET_VIEW_CLICK.finditer(line):
                yield rel, i, m.group(1), True, code, refs, lays
        for m in CLICK_IDS.finditer(code):
            for vid in re.findall(r'R\.id\.(\w+)', m.group(1)):
                yield rel, code.count('\n', 0, m.start()) + 1, vid, True, code, refs, lays


def candidates(name, is_rid, refs, lays, binds, trees):
    """(layout, id, type) that a name clicked in a file stands for"""
    out = []
    if not is_rid:
        seen = set()
        todo = [r for r in refs if r in binds]
        while todo:
            b = todo.pop()
            if b in seen:
                continue
            seen.add(b)
            layout, fields, incs = binds[b]
            if name in fields and name not in incs:
                out.append((layout, fields[name][0], fields[name][1]))
            todo.extend(incs.values())
        for l in lays:
            if l in trees and find(trees[l], name) is not None:
                out.append((l, name, None))
    else:
        for b in refs:
            if b in binds:
                lays = lays | {binds[b][0]}
        for l in lays:
            if l in trees and find(trees[l], name) is not None:
                out.append((l, name, None))
        if not out:
            out = [(l, name, None) for l, t in trees.items() if find(t, name) is not None]
    return out


def problems():
    binds = bindings()
    trees = layouts()
    found = {}
    codes = {}
    for rel, line, name, is_rid, code, refs, lays in clicked():
        for layout, vid, typ in candidates(name, is_rid, refs, lays, binds, trees):
            el = find(trees[layout], vid)
            if el is None:
                continue
            key = (layout, vid)
            codes.setdefault(key, []).append((name, code))
            if key in found:
                continue
            h = el.get(A + 'layout_height', '')
            if is_group(el) and len(el) == 0 and el.tag != 'include' and 'wrap_content' in h \
                    and not el.get(A + 'minHeight'):
                found[key] = ('empty', '%s:%d' % (rel, line))
            elif is_text(el, typ) and not el.get(A + 'text') and not el.get(A + 'hint'):
                found[key] = ('textless', '%s:%d' % (rel, line))
    out = []
    for key, (kind, where) in sorted(found.items()):
        # the code may set the text through the binding's field, named other than the id
        names = {f for b in binds.values() if b[0] == key[0] for f, (i, _) in b[1].items() if i == key[1]}
        if kind == 'textless' and any(sets_text(code, n) for name, code in codes[key] for n in names | {name}):
            continue
        out.append((key[0], key[1], kind, where))
    # groups the code shows or hides, empty, while the views named after them sit beside them
    for layout, vid in toggled(binds, trees):
        if (layout, vid) not in found and mates(trees[layout], vid):
            out.append((layout, vid, 'group-apart', ''))
    # switches with no word: none of their own, none beside them nor in the view just before them
    for layout, tree in trees.items():
        for p in tree.iter():
            for i, c in enumerate(p):
                if c.tag.endswith(('Switch', 'SwitchCompat', 'ToggleButton')) and not c.get(A + 'text') and not any(
                        is_text(t) and t.get(A + 'text') for t in list(p) + (list(p[i - 1].iter()) if i else [])):
                    out.append((layout, (c.get(A + 'id') or '').split('/')[-1], 'switch-wordless', ''))
    # ViewPager2 pages: an adapter's item layout shown in a ViewPager2 must fill it
    for layout in pager_pages(binds, trees):
        root = trees[layout].getroot()
        if root.get(A + 'layout_height') != 'match_parent' or root.get(A + 'layout_width') != 'match_parent':
            out.append((layout, '(root)', 'page-not-match-parent', ''))
    return out


TOGGLE = re.compile(r'\b(\w+)\s*\??\.\s*(?:visible\(\)|gone\(\)|invisible\(\)|setGone\(|setVisible\(|isVisible\s*=|isGone\s*=|'
                    r'visibility\s*=)')


def toggled(binds, trees):
    out = set()
    for rel, code in sources():
        refs = set(re.findall(r'\b(\w+Binding)\b', code))
        lays = set(re.findall(r'R\.layout\.(\w+)', code)) | set(re.findall(r'kotlinx\.android\.synthetic\.main\.(\w+)', code))
        for m in TOGGLE.finditer(code):
            for layout, vid, typ in candidates(m.group(1), False, refs, lays, binds, trees):
                el = find(trees[layout], vid)
                if el is not None and is_group(el) and len(el) == 0 and el.tag != 'include' \
                        and 'wrap_content' in el.get(A + 'layout_height', ''):
                    out.add((layout, vid))
    return sorted(out)


def mates(tree, vid):
    """the leaf views beside an empty container that are named after it (icon, label, count)"""
    el = find(tree, vid)
    parents = {c: p for p in tree.iter() for c in p}
    parent = parents.get(el)
    base = next((vid[:-len(s)] for s in CONTAINER if vid.endswith(s) and len(vid) > len(s)), vid)
    if parent is None or len(base) < 3:
        return []
    sib_ids = [(c.get(A + 'id') or '').split('/')[-1] for c in parent]
    if sum(1 for x in sib_ids if x.startswith(base)) > 4:
        return []
    out = []
    for c in parent:
        cid = (c.get(A + 'id') or '').split('/')[-1]
        if c is not el and len(c) == 0 and not is_group(c) and c.tag != 'include' and \
                any(cid == base + s or cid == base[0].lower() + base[1:] + s for s in LEAF):
            out.append((c, cid))
    return out


def pager_pages(binds, trees):
    """item layouts of the adapters that the code sets on a ViewPager2"""
    srcs = dict(sources())
    adapters = set()
    for rel, code in srcs.items():
        pagers = {f for b in re.findall(r'\b(\w+Binding)\b', code) if b in binds
                  for f, (_, typ) in binds[b][1].items() if typ.endswith('ViewPager2')}
        pagers |= set(re.findall(r'(\w+)\s*:\s*ViewPager2\b', code))
        for m in re.finditer(r'\b(\w+)\s*\.\s*adapter\s*=\s*(\w+)', code):
            if m.group(1) in pagers:
                var = m.group(2)
                if var[0].isupper():
                    adapters.add(var)
                for c in re.findall(r'\b%s\b[^\n]*?\b(\w+Adapter)\s*\(' % re.escape(var), code):
                    adapters.add(c)
    pages = set()
    for rel, code in srcs.items():
        if any(re.search(r'\bclass\s+%s\b' % re.escape(a), code) for a in adapters):
            pages |= set(re.findall(r'R\.layout\.(\w+)', code))
            pages |= {binds[b][0] for b in re.findall(r'\b(\w+Binding)\b', code) if b in binds and b.startswith('Item')}
    return sorted(p for p in pages if p in trees)


CONTAINER = ('Root', 'Ll', 'Rl', 'Csl', 'Ctl', 'Cl', 'Fl', 'Layout', 'Lin', 'Parent', 'Box', 'Btn', 'View', 'Container', 'Group')
LEAF = ('', 'Tv', 'Iv', 'Img', 'Text', 'Icon', 'Num', 'Count', 'Des', 'Title', 'Name', 'Image')
SKIP = {'tv', 'll', 'rl', 'csl', 'ctl', 'root', 'layout', 'btn', 'box', 'img', 'iv', 'view', 'cv', 'parent', 'cl', 'fl', 'lin',
        'text', 'lab'}


def word(layout, vid):
    ns = {}
    exec(open(os.path.join(ROOT, 'build/layout-words.py'), encoding='utf-8').read(), ns)
    key = layout + '/' + vid
    for k in (key, key.rstrip('0123456789'), re.sub(r'\d+Root$', '', key), re.sub(r'Root\d+$', 'Root', key)):
        if k in ns['OVERRIDES']:
            return ns['OVERRIDES'][k]
    toks = [t.lower() for t in re.findall(r'[A-Z]?[a-z]+|[A-Z]+(?![a-z])|\d+', vid)]
    core = [t for t in toks if t not in SKIP] or toks
    lt = set(layout.split('_'))
    for seq in ([t for t in core if t not in lt], core):
        if not seq:
            continue
        key = ' '.join(seq)
        if key in ns['PHRASES']:
            return ns['PHRASES'][key]
        if len(seq) <= 2 and all(t in ns['WORDS'] for t in seq):
            w = ''.join(ns['WORDS'][t] for t in seq)
            if w:
                return w
        if seq[-1] in ns['WORDS'] and ns['WORDS'][seq[-1]]:
            return ns['WORDS'][seq[-1]]
    return None


def el_tag(tree, vid):
    el = find(tree, vid)
    return el.tag if el is not None else ''


def fix(rows):
    binds = bindings()
    byfile = {}
    for layout, vid, kind, where in rows:
        byfile.setdefault(layout, []).append((vid, kind))
    code_all = '\n'.join(c for _, c in sources())
    missing = []
    for layout, items in sorted(byfile.items()):
        path = os.path.join(RES, layout + '.xml')
        tree = ET.parse(path)
        parents = {c: p for p in tree.iter() for c in p}
        lines = open(path, encoding='utf-8').read().split('\n')

        def line_of(v):
            for i, l in enumerate(lines):
                if l is not None and re.search(r'android:id="@\+id/%s"' % re.escape(v), l):
                    return i
            return None

        for vid, kind in items:
            if vid == '(root)':
                # the page's root fills the pager; the root element's attributes come first in the file
                head = '\n'.join(lines)
                end = head.index('>', head.index('<', head.index('?>') + 2))
                root = head[:end].replace('android:layout_height="wrap_content"', 'android:layout_height="match_parent"', 1) \
                    .replace('android:layout_width="wrap_content"', 'android:layout_width="match_parent"', 1)
                lines = (root + head[end:]).split('\n')
                continue
            if kind == 'switch-wordless':  # mended by hand: the word goes beside the switch, in one row
                missing.append((layout, vid))
                continue
            w = word(layout, vid) if kind != 'group-apart' else ''
            if w is None:
                missing.append((layout, vid))
                continue
            i = line_of(vid)
            if kind == 'textless':
                if re.search(r'android:id="@\+id/%s" android:text=' % re.escape(vid), lines[i]):
                    continue
                attr = 'hint' if el_tag(tree, vid).endswith('EditText') else 'text'
                lines[i] = lines[i].replace('android:id="@+id/%s"' % vid, 'android:id="@+id/%s" android:%s="%s"' % (vid, attr, w), 1)
                continue
            el = find(tree, vid)
            moved = mates(tree, vid)
            indent = re.match(r'\s*', lines[i]).group(0)
            inner = []
            has_word = False
            for c, cid in moved:
                j = line_of(cid)
                l = lines[j].strip()
                if is_text(c) and kind != 'group-apart':
                    if c.get(A + 'text') or 'android:text=' in l or re.search(r'\b%s\s*\??\.\s*(?:text\s*=|setText\s*\()' % re.escape(cid), code_all):
                        has_word = True
                    else:
                        l = l.replace('android:id="@+id/%s"' % cid, 'android:id="@+id/%s" android:text="%s"' % (cid, w), 1)
                        has_word = True
                if 'android:layout_width="match_parent"' in l and len(moved) > 1:
                    l = l.replace('android:layout_width="match_parent"', 'android:layout_width="wrap_content"', 1)
                inner.append(l)
                lines[j] = None
            if not has_word and kind != 'group-apart':
                inner.append('<TextView android:layout_width="wrap_content" android:layout_height="wrap_content" '
                             'android:padding="12dp" android:text="%s" />' % w)
            tag = el.tag
            if len(inner) > 1 and not tag.endswith('LinearLayout'):
                inner = ['<LinearLayout android:layout_width="wrap_content" android:layout_height="wrap_content" '
                         'android:orientation="horizontal" android:gravity="center_vertical">'] + \
                        ['    ' + x for x in inner] + ['</LinearLayout>']
            elif len(inner) > 1 and 'android:orientation="vertical"' in lines[i] and len(moved) > 1:
                lines[i] = lines[i].replace('android:orientation="vertical"', 'android:orientation="horizontal" android:gravity="center_vertical"', 1)
            head = lines[i].rstrip()
            assert head.endswith('/>')
            lines[i] = '\n'.join([head[:-2].rstrip() + '>'] + [indent + '    ' + x for x in inner] + [indent + '</%s>' % tag])
        open(path, 'w', encoding='utf-8').write('\n'.join(l for l in lines if l is not None))
    return missing


if __name__ == '__main__':
    rows = problems()
    if '--fix' in sys.argv:
        for m in fix(rows):
            print('no word for', *m)
        rows = problems()
    for r in rows:
        print('%-40s %-28s %-22s %s' % r)
    print('%d listed' % len(rows), file=sys.stderr)
    sys.exit(1 if rows else 0)
