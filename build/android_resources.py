#!/usr/bin/env python3
"""Build step run by Maven (initialize): unpacks the aars Maven copied to target/aars into target/classes,
compiles the app's and the aars' resources with Debian's aapt v1 (ids pinned to the checked-in R.java, the
libraries' R classes generated) and points Robolectric at the resulting resources apk."""
import glob, io, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, 'target')
app_pkg = 'com.syrovik.question.falvzyzgz'
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
framework = '/usr/share/android-framework-res/framework-res.apk'
classes = os.path.join(target, 'classes')
gen = os.path.join(target, 'generated-sources/aapt')
aar_res = os.path.join(target, 'aar-res')
app_res = os.path.join(target, 'app-res')
for d in (aar_res, app_res, gen):
    shutil.rmtree(d, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
os.makedirs(gen)
os.makedirs(os.path.join(target, 'tmp'), exist_ok=True)


def unpack_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for n in jar.namelist():
            if n.endswith('.class') and not n.endswith('module-info.class'):
                path = os.path.join(classes, n)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, 'wb') as f:
                    f.write(jar.read(n))


def fix_xml(path, values):
    """Rewrites AGP-era syntax that aapt v1 rejects."""
    with open(path, encoding='utf-8') as f:
        text = f.read()
    if values:
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                      lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    else:
        text = text.replace('"@id/', '"@+id/')
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


res_dirs, packages = [], []
for aar in sorted(glob.glob(os.path.join(target, 'aars/*.aar'))):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        for n in names:
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                unpack_jar(z.read(n))
        if 'R.txt' in names and z.read('R.txt').strip():
            pkg = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
            if pkg not in packages:
                packages.append(pkg)
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        if res:
            out = os.path.join(aar_res, name)
            for n in res:
                path = os.path.join(out, n[4:])
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, 'wb') as f:
                    f.write(z.read(n))
                if n.endswith('.xml'):
                    fix_xml(path, n.split('/')[1].startswith('values'))
            res_dirs.append(out)

# The app's resources, with values/public.xml pinning R.java's numbers (all but attr, anim, styleable).
shutil.copytree(os.path.join(base, 'src/main/res'), app_res)
declared = {}
for path in glob.glob(os.path.join(app_res, '*/*')):
    folder = os.path.basename(os.path.dirname(path)).split('-')[0]
    if folder == 'values':
        with open(path, encoding='utf-8') as f:
            for kind, typ, rname in re.findall(r'<(\w+)(?: type="(\w+)")? name="([^"]+)"', f.read()):
                kind = typ or kind
                kind = {'declare-styleable': 'styleable'}.get(kind, kind)
                declared.setdefault(kind, set()).add(rname)
    else:
        declared.setdefault(folder, set()).add(os.path.basename(path).split('.')[0])

with open(os.path.join(base, 'src/main/java/com/syrovik/question/falvzyzgz/R.java'), encoding='utf-8') as f:
    r_java = f.read()
publics, ids = [], []
for typ, body in re.findall(r'public static final class (\w+) \{(.*?)\n  \}', r_java, re.S):
    if typ in ('attr', 'anim', 'styleable'):
        continue
    fields = dict(re.findall(r'public static final int (\w+) = (0x[0-9a-f]+);', body))
    if typ == 'id':
        ids = sorted(fields)
        names = set(fields)
    else:
        names = declared.get(typ, set())
    for rname in sorted(names):
        field = rname.replace('.', '_')
        if field in fields:
            publics.append('  <public type="%s" name="%s" id="%s"/>' % (typ, rname, fields[field]))
with open(os.path.join(app_res, 'values/public.xml'), 'w', encoding='utf-8') as f:
    f.write('<resources>\n%s\n</resources>\n' % '\n'.join(publics))
with open(os.path.join(app_res, 'values/ids.xml'), 'w', encoding='utf-8') as f:
    f.write('<resources>\n%s\n</resources>\n' % '\n'.join('  <item type="id" name="%s"/>' % i for i in ids))

apk = os.path.join(target, 'resources.ap_')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', framework, '-S', app_res]
for d in res_dirs:
    cmd += ['-S', d]
cmd += ['--extra-packages', ':'.join(packages), '-J', gen, '-F', apk]
assets = os.path.join(base, 'src/main/assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
subprocess.run(cmd, check=True)
# The checked-in R.java is the app's R: drop the one aapt wrote.
os.remove(os.path.join(gen, *app_pkg.split('.'), 'R.java'))

config = os.path.join(target, 'test-classes/com/android/tools/test_config.properties')
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
            % (manifest, apk, app_pkg))
