#!/usr/bin/env python3
# Unpacks the AARs (their classes into target/classes, their res/ into target/aar-res), adapts the
# newer resource syntax that Debian's aapt cannot read, then generates R (app and AAR packages) and the
# resource APK that Robolectric reads.
import glob, os, re, shutil, subprocess, sys, zipfile

target = sys.argv[1]
base = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
framework = '/usr/share/android-framework-res/framework-res.apk'
dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
framework_attrs = set(re.findall(r'android:attr/(\w+):', dump))
newer_attrs = {}  # styleable -> framework attributes newer than Debian's framework-res
res_dirs, packages = [os.path.join(base, 'src/main/res')], []
os.makedirs(os.path.join(target, 'classes'), exist_ok=True)
for aar in sorted(glob.glob(os.path.join(target, 'aar-files', '*.aar'))):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with zipfile.ZipFile(z.open(entry)) as jar:
                    for member in jar.namelist():
                        if not member.startswith('META-INF/') or member.endswith('.kotlin_module'):
                            jar.extract(member, os.path.join(target, 'classes'))
        manifest = z.read('AndroidManifest.xml').decode()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        out = os.path.join(target, 'aar-res', name)
        shutil.rmtree(out, ignore_errors=True)
        for entry in z.namelist():
            if entry.startswith('res/') and not entry.endswith('/'):
                z.extract(entry, out)
    res = os.path.join(out, 'res')
    if not os.path.isdir(res):
        continue
    res_dirs.append(res)
    for newer in glob.glob(os.path.join(res, '*-v[3-9][0-9]*')):
        shutil.rmtree(newer)  # needs a newer framework than Debian's
    macros = {}
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[m.group(1)] = m.group(2)
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        for block in re.finditer(r'<declare-styleable name="([^"]+)".*?</declare-styleable>', text, flags=re.S):
            for attr in re.findall(r'<attr name="android:(\w+)"', block.group(0)):
                if attr not in framework_attrs:
                    newer_attrs.setdefault(block.group(1), set()).add(attr)
        text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', text)
        text = text.replace('"@id/', '"@+id/')
        text = re.sub(r'<dimen name="([^"]+)">([\d.]+)%</dimen>', r'<item name="\1" type="dimen">\2%</item>', text)
        # attributes that the framework of Debian's aapt does not know
        text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                      lambda m: m.group(0) if m.group(1) in framework_attrs else '', text)
        text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                      lambda m: m.group(0) if m.group(1) in framework_attrs else '', text)
        text = re.sub(r'\s+android:(\w+)="[^"]*"',
                      lambda m: m.group(0) if m.group(1) in framework_attrs | {'xmlns'} else '', text)
        # an attribute declared twice in one styleable
        def dedupe(m):
            seen = set()
            def keep(a):
                if a.group(1) in seen:
                    return ''
                seen.add(a.group(1))
                return a.group(0)
            return re.sub(r'<attr name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', keep, m.group(0), flags=re.S)
        text = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)
        open(path, 'w', encoding='utf-8').write(text)
os.makedirs(os.path.join(target, 'generated-sources', 'r'), exist_ok=True)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', os.path.join(target, 'generated-sources', 'r'),
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-I', framework,
           '--extra-packages', ':'.join(sorted(set(packages))), '-F', os.path.join(target, 'resources.ap_')]
for d in res_dirs:
    command += ['-S', d]
subprocess.run(command, check=True)
# aapt left the newer framework attributes out of the styleables; they go back in with their ids from
# the android-all jar (sorted, as the framework reads the arrays), so the AAR classes find their R fields.
jar = glob.glob(os.path.join(sys.argv[2], 'org/robolectric/android-all/*/android-all-*.jar'))[0]
javap = subprocess.run(['javap', '-cp', jar, '-constants', 'android.R$attr'], capture_output=True, text=True).stdout
attr_ids = {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', javap)}
def restore(chunk):
    m = re.match(r'(\w+) = \{([^}]*)\};', chunk)
    if not m or m.group(1) not in newer_attrs:
        return chunk
    name = m.group(1)
    fields = dict(re.findall(r'public static final int %s_(\w+) = (\d+);' % name, chunk))
    entries = [(int(x, 16), None) for x in re.findall(r'0x[0-9a-f]+', m.group(2))]
    by_index = {int(i): f for f, i in fields.items()}
    entries = [(i, by_index.get(n)) for n, (i, _) in enumerate(entries)]
    entries += [(attr_ids[a], 'android_' + a) for a in sorted(newer_attrs[name]) if a in attr_ids and 'android_' + a not in fields]
    entries.sort(key=lambda e: e[0] & 0xffffffff)
    index = {f: n for n, (_, f) in enumerate(entries) if f}
    chunk = re.sub(r'public static final int %s_(\w+) = \d+;' % name,
                   lambda f: 'public static final int %s_%s = %d;' % (name, f.group(1), index[f.group(1)]), chunk)
    added = ''.join('\n        public static final int %s_%s = %d;' % (name, f, index[f]) for f in index if f not in fields)
    return '%s = {\n            %s\n        };%s%s' % (name, ', '.join('0x%08x' % (i & 0xffffffff) for i, _ in entries), added, chunk[m.end():])
for r_file in glob.glob(os.path.join(target, 'generated-sources', 'r', '**', 'R.java'), recursive=True):
    parts = open(r_file).read().split('public static final int[] ')
    open(r_file, 'w').write('public static final int[] '.join([parts[0]] + [restore(c) for c in parts[1:]]))
config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.app.flowlauncher\n' % (
        os.path.abspath(os.path.join(target, 'resources.ap_')), os.path.abspath(os.path.join(base, 'src/main/AndroidManifest.xml'))))

# View binding classes for the app's layouts that have none in src and are not data-binding layouts
# (whose root carries a layout/ tag), as Android's build generates them.
import xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
def camel(name, upper=True):
    parts = name.split('_')
    text = ''.join(p[:1].upper() + p[1:] for p in parts)
    return text if upper else text[:1].lower() + text[1:]
def view_type(tag):
    if '.' in tag:
        return tag
    return 'android.view.' + tag if tag in ('View', 'ViewGroup', 'ViewStub') else 'android.widget.' + tag
out_dir = os.path.join(target, 'generated-sources', 'r', 'com', 'app', 'flowlauncher', 'databinding')
os.makedirs(out_dir, exist_ok=True)
for layout in sorted(glob.glob(os.path.join(base, 'src/main/res/layout/*.xml'))):
    name = os.path.basename(layout)[:-4]
    cls = camel(name) + 'Binding'
    if os.path.exists(os.path.join(base, 'src/main/java/com/app/flowlauncher/databinding', cls + '.java')):
        continue
    root = ET.parse(layout).getroot()
    if (root.get(A + 'tag') or '').startswith('layout/'):
        continue
    fields = []
    for el in root.iter():
        vid = el.get(A + 'id')
        if not vid:
            continue
        ident = vid.split('/')[-1]
        if el is root:
            fields.append((ident, view_type(el.tag), 'root'))
        elif el.tag == 'include':
            fields.append((ident, camel(el.get('layout').split('/')[-1]) + 'Binding', True))
        else:
            fields.append((ident, view_type(el.tag), False))
    root_type = view_type(root.tag)
    lines = ['// Generated by build/res.py from res/layout/%s.xml.' % name, 'package com.app.flowlauncher.databinding;', '',
             'public final class %s implements androidx.viewbinding.ViewBinding {' % cls,
             '  private final %s rootView;' % root_type]
    lines += ['  public final %s %s;' % (t, camel(i, False)) for i, t, _ in fields]
    lines += ['  private %s(%s) {' % (cls, ', '.join(['%s rootView' % root_type] + ['%s %s' % (t, camel(i, False)) for i, t, _ in fields])),
              '    this.rootView = rootView;']
    lines += ['    this.%s = %s;' % (camel(i, False), camel(i, False)) for i, _, _ in fields]
    lines += ['  }', '  @Override public %s getRoot() { return rootView; }' % root_type,
              '  public static %s inflate(android.view.LayoutInflater inflater) { return inflate(inflater, null, false); }' % cls,
              '  public static %s inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {' % cls,
              '    android.view.View root = inflater.inflate(com.app.flowlauncher.R.layout.%s, parent, false);' % name,
              '    if (attach) parent.addView(root);', '    return bind(root);', '  }',
              '  public static %s bind(android.view.View root) {' % cls]
    args = []
    for i, t, include in fields:
        find = 'androidx.viewbinding.ViewBindings.findChildViewById(root, com.app.flowlauncher.R.id.%s)' % i
        expr = '(%s) root' % t if include == 'root' else '%s.bind(%s)' % (t, find) if include else '(%s) %s' % (t, find)
        lines.append('    %s %s = %s;' % (t, camel(i, False), expr))
        args.append(camel(i, False))
    lines += ['    return new %s(%s);' % (cls, ', '.join(['(%s) root' % root_type] + args)), '  }', '}', '']
    open(os.path.join(out_dir, cls + '.java'), 'w').write('\n'.join(lines))
