"""Unpacks the AndroidX/Material AARs into this module's classes, links every resource with Debian's
aapt2 against framework-res.apk, keeps the hand-kept R.java numbers (fails on a difference) and
writes the library R classes plus the file Robolectric reads to find the app."""
import glob, os, re, shutil, subprocess, sys, zipfile

here = os.path.dirname(os.path.abspath(__file__))
root = os.path.dirname(here)
target = os.path.join(here, 'target')
res = os.path.join(root, 'src/main/res')
manifest = os.path.join(root, 'src/main/AndroidManifest.xml')
hand_r = os.path.join(root, 'src/main/java/com/briravex/dca/R.java')
framework = '/usr/share/android-framework-res/framework-res.apk'
classes, flat = os.path.join(target, 'classes'), os.path.join(target, 'flat')
r_out = os.path.join(target, 'generated-sources/r')
for d in (flat, r_out):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)


def run(*args):
    subprocess.run(args, check=True)


def r_fields(path):
    fields, kind = {}, None
    for line in open(path):
        m = re.search(r'class (\w+) \{', line)
        if m:
            kind = m.group(1)
        m = re.search(r'int (\w+) ?= ?(0x[0-9a-f]+);', line)
        if m and kind:
            fields[(kind, m.group(1))] = int(m.group(2), 16)
    return fields


overlays, packages = [], []
for aar in sorted(glob.glob(os.path.join(target, 'aars/*.aar'))):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(target, 'aar', name)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs/*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/versions')])
    package = re.search(r'package="([\w.]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read()).group(1)
    r_txt = os.path.join(out, 'R.txt')
    if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
        packages.append(package)
    if os.path.isdir(os.path.join(out, 'res')) and os.listdir(os.path.join(out, 'res')):
        run('aapt2', 'compile', '--dir', os.path.join(out, 'res'), '-o', os.path.join(flat, name + '.zip'))
        overlays.append(os.path.join(flat, name + '.zip'))

# Resources the app ships, so that public.xml pins only what exists.
shipped = set()
for path in glob.glob(os.path.join(res, '*/*')):
    kind = os.path.basename(os.path.dirname(path)).split('-')[0]
    if kind == 'values':
        for tag, name in re.findall(r'<(\w+)\s+name="([\w.]+)"', open(path).read()):
            shipped.add((tag, name.replace('.', '_')))
    else:
        shipped.add((kind, os.path.basename(path).split('.')[0]))
hand = r_fields(hand_r)
public_dir = os.path.join(target, 'public/values')
os.makedirs(public_dir, exist_ok=True)
with open(os.path.join(public_dir, 'public.xml'), 'w') as f:
    f.write('<resources>\n')
    for (kind, name), value in sorted(hand.items(), key=lambda e: e[1]):
        if kind == 'id' or (kind, name) in shipped:
            xml_name = name.replace('_', '.') if kind == 'style' else name
            f.write(f'  <public type="{kind}" name="{xml_name}" id="0x{value:08x}"/>\n')
    f.write('</resources>\n')
run('aapt2', 'compile', '--dir', os.path.join(target, 'public'), '-o', os.path.join(flat, 'public.zip'))
run('aapt2', 'compile', '--dir', res, '-o', os.path.join(flat, 'app.zip'))
link = ['aapt2', 'link', '-o', os.path.join(target, 'resources.ap_'), '-I', framework, '--manifest', manifest,
        '--java', r_out, '--auto-add-overlay', '--extra-packages', ':'.join(packages)]
for overlay in overlays + [os.path.join(flat, 'app.zip'), os.path.join(flat, 'public.zip')]:
    link += ['-R', overlay]
run(*link)

linked = r_fields(os.path.join(r_out, 'com/briravex/dca/R.java'))
differ = [f'{k}.{n}: R.java 0x{v:08x}, linked 0x{linked[(k, n)]:08x}'
          for (k, n), v in hand.items() if (k, n) in linked and linked[(k, n)] != v]
if differ:
    sys.exit('Linked resource ids differ from R.java:\n' + '\n'.join(differ))
# The app's own R is the hand-kept one; only the library R classes are compiled from here.
shutil.rmtree(os.path.join(r_out, 'com/briravex/dca'))

config = os.path.join(classes, 'com/android/tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={target}/resources.ap_\n'
            f'android_merged_assets={root}/src/main/assets\nandroid_custom_package=com.briravex.dca\n')
