#!/usr/bin/env python3
"""Android resources for the tests (Robolectric), made with Debian's aapt.

- installs aapt and android-framework-res with apt-get when missing;
- compiles src/main/res with every AAR's res/ (sanitised for aapt1) into target/android-res/resources.apk + R.txt;
- generates each library's R class from its own R.txt mapped onto aapt's R.txt and compiles them into
  target/android-res/classes (on the test class path through surefire), with
  com/android/tools/test_config.properties for Robolectric;
- checks that aapt's ids for the app equal the hand-written src/main/java/com/alvevex/app/R.java.
The app's own R is not generated (R.java stays). A no-op when nothing changed.
"""
import glob, hashlib, io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(ROOT, 'target', 'android-res')
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from prepare import local_repo  # noqa: E402
REPO = local_repo()
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PKG = 'com.alvevex.app'
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
APP_MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
# packages whose R class the sources hold themselves
OWN_R = {PKG, 'coil3.core'}


def ensure_tools():
    if shutil.which('aapt') and os.path.exists(FRAMEWORK):
        return
    print('android-res: installing aapt and android-framework-res with apt-get ...', flush=True)
    env = dict(os.environ, DEBIAN_FRONTEND='noninteractive')
    sudo = [] if os.geteuid() == 0 else ['sudo']
    subprocess.run(sudo + ['apt-get', 'update', '-qq'], check=True, env=env)
    subprocess.run(sudo + ['apt-get', 'install', '-y', '-qq', 'aapt', 'android-framework-res'], check=True, env=env)


def aar_list():
    out = []
    for line in open(os.path.join(ROOT, 'target', 'prep', 'aars.txt')).read().split('\n'):
        if line.strip():
            g, a, v = line.split()
            out.append((g, a, v, os.path.join(REPO, *g.split('.'), a, v, '%s-%s.aar' % (a, v))))
    return out


def fingerprint(aars):
    h = hashlib.sha256(open(__file__, 'rb').read())
    for p in [APP_MANIFEST] + sorted(glob.glob(APP_RES + '/**/*', recursive=True)) \
            + sorted(glob.glob(APP_ASSETS + '/**/*', recursive=True)) + [a[3] for a in aars] \
            + sorted(glob.glob(os.path.join(ROOT, 'src', 'main', 'resources', 'composeResources', '**', '*'), recursive=True)):
        if os.path.isfile(p):
            st = os.stat(p)
            h.update(('%s %d %d\n' % (p, st.st_size, st.st_mtime_ns)).encode())
    return h.hexdigest()


def framework_attrs():
    cache = os.path.join(OUT, 'framework-attrs.txt')
    if not os.path.exists(cache):
        dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], stdout=subprocess.PIPE, text=True).stdout
        names = sorted(set(re.findall(r'spec resource 0x0101\w+ android:attr/(\w+)', dump)))
        open(cache, 'w').write('\n'.join(names))
    return set(open(cache).read().split())


def sanitise(res, fw, macros):
    """Rewrites an AAR's res/ (aapt2 style, newer framework) so that aapt1 with framework API 29 accepts it."""
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)(-|$)', d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    def missing_attr(m):
        return m.group(1) not in fw
    for f in glob.glob(res + '/*/*.xml'):
        kind = os.path.basename(os.path.dirname(f)).split('-')[0]
        s = open(f, encoding='utf-8').read()
        o = s
        s = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        if kind == 'values':
            s = re.sub(r'<macro\b[^>]*>.*?</macro>', '', s, flags=re.S)
            s = re.sub(r'<id name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', s)
            s = re.sub(r'<id name=("[^"]*")>(.*?)</id>', r'<item type="id" name=\1>\2</item>', s, flags=re.S)
            s = re.sub(r'<font name=("[^"]*")>(.*?)</font>', r'<item type="font" name=\1>\2</item>', s, flags=re.S)
            s = re.sub(r'<dimen name=("[^"]*")>([\d.]+%p?)</dimen>',
                       r'<item type="dimen" format="fraction" name=\1>\2</item>', s)
            s = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                       lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), s)
            # framework attributes that API 29's framework-res lacks
            s = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: '' if missing_attr(m) else m.group(0), s)
            s = re.sub(r'<item name="android:(\w+)">.*?</item>', lambda m: '' if missing_attr(m) else m.group(0),
                       s, flags=re.S)
        else:
            s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if missing_attr(m) else m.group(0), s)
        s = re.sub(r'"\?(?:android:attr/|android:)(\w+)"',
                   lambda m: '"@null"' if m.group(1) not in fw else m.group(0), s)
        if kind == 'layout':
            s = s.replace('"@id/', '"@+id/')
        if s != o:
            open(f, 'w', encoding='utf-8').write(s)


def manifest_package(xml):
    m = re.search(r'<manifest\b[^>]*\bpackage="([^"]+)"', xml)
    return m.group(1) if m else None


def read_rtxt(path):
    """-> ({(type, name): value}, {styleable: [child names]}, {(styleable, child): framework value})"""
    vals, styleables, fwvals, arrays = {}, {}, {}, {}
    for line in open(path, errors='replace'):
        p = line.split(None, 3)
        if len(p) < 4:
            continue
        if p[0] == 'int[]':
            arrays[p[2]] = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', p[3])]
        elif p[1] == 'styleable':
            vals[('styleable', p[2])] = int(p[3], 0)
        else:
            vals[(p[1], p[2])] = int(p[3], 0)
    for name, arr in arrays.items():
        kids = [None] * len(arr)
        for (t, n), v in vals.items():
            if t == 'styleable' and n.startswith(name + '_') and v < len(arr) and kids[v] is None:
                kids[v] = n[len(name) + 1:]
        # a longer styleable name can shadow a shorter one's children (Foo_Bar_x): keep the exact parent
        for i, k in enumerate(kids):
            if k is None:
                kids[i] = '#%d' % i
            elif k.startswith('android_'):
                fwvals[(name, k)] = arr[i]
        styleables[name] = kids
    return vals, styleables, fwvals


def gen_r(pkg, rfiles, app_vals, fresh):
    vals, styleables, fwvals = {}, {}, {}
    for f in rfiles:
        a, b, c = read_rtxt(f)
        vals.update(a); styleables.update(b); fwvals.update(c)
    types = {}
    for (t, n) in vals:
        if t != 'styleable':
            v = app_vals.get((t, n))
            if v is None:
                v = fresh()
            types.setdefault(t, []).append('    public static final int %s = 0x%08x;' % (n, v))
    sty = []
    for name, kids in sorted(styleables.items()):
        items = []
        for k in kids:
            if (name, k) in fwvals:
                items.append((fwvals[(name, k)], k))
            else:
                v = app_vals.get(('attr', k))
                items.append((v if v is not None else fresh(), k))
        items.sort()
        sty.append('    public static final int[] %s = { %s };' % (name, ', '.join('0x%08x' % v for v, _ in items)))
        for i, (_, k) in enumerate(items):
            if not k.startswith('#'):
                sty.append('    public static final int %s_%s = %d;' % (name, k, i))
    if sty:
        types['styleable'] = sty
    body = ''.join('  public static final class %s {\n%s\n  }\n' % (t, '\n'.join(sorted(set(lines)) if t != 'styleable' else lines))
                   for t, lines in sorted(types.items()))
    return 'package %s;\n\n/** Generated by build/android_res.py from the library\'s R.txt. */\npublic final class R {\n%s}\n' % (pkg, body)


def check_app_r(app_vals):
    src = open(os.path.join(ROOT, 'src', 'main', 'java', *PKG.split('.'), 'R.java')).read()
    problems = []
    for cls, body in re.findall(r'static final class (\w+) \{(.*?)\n  \}', src, flags=re.S):
        for name, val in re.findall(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+)', body):
            got = app_vals.get((cls, name))
            if got != int(val, 16):
                problems.append('R.%s.%s: R.java %s, aapt %s' % (cls, name, val, 'missing' if got is None else '0x%08x' % got))
    return problems


def main():
    ensure_tools()
    aars = aar_list()
    os.makedirs(OUT, exist_ok=True)
    key = fingerprint(aars)
    stamp = os.path.join(OUT, 'stamp')
    if os.path.exists(stamp) and open(stamp).read() == key and '--force' not in sys.argv:
        return
    print('android-res: compiling resources with aapt ...', flush=True)
    fw = framework_attrs()
    libs = os.path.join(OUT, 'aars')
    shutil.rmtree(libs, ignore_errors=True)
    os.makedirs(libs)
    res_dirs, rtxt, macros = [], {}, {}
    assets = os.path.join(OUT, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    if os.path.isdir(APP_ASSETS):
        shutil.copytree(APP_ASSETS, assets, dirs_exist_ok=True)
    # the Compose resources go into the assets too, as the Compose Gradle plugin packages them
    shutil.copytree(os.path.join(ROOT, 'src', 'main', 'resources', 'composeResources'),
                    os.path.join(assets, 'composeResources'), dirs_exist_ok=True)
    for g, a, v, aar in aars:
        d = os.path.join(libs, '%s_%s' % (g, a))
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            pkg = manifest_package(z.read('AndroidManifest.xml').decode('utf-8', 'replace')) \
                if 'AndroidManifest.xml' in names else None
            z.extractall(d, [n for n in names if n.startswith(('res/', 'assets/')) or n == 'R.txt'])
            has_r_class = False
            if pkg and 'classes.jar' in names:
                with zipfile.ZipFile(io.BytesIO(z.read('classes.jar'))) as cj:
                    has_r_class = pkg.replace('.', '/') + '/R.class' in cj.namelist()
        if os.path.isdir(os.path.join(d, 'assets')):
            shutil.copytree(os.path.join(d, 'assets'), assets, dirs_exist_ok=True)
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            res_dirs.append(os.path.join(d, 'res'))
            for f in glob.glob(os.path.join(d, 'res', 'values*', '*.xml')):
                for n, val in re.findall(r'<macro name="(\w+)">(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
                    macros[n] = val.strip()
        r = os.path.join(d, 'R.txt')
        if pkg and pkg not in OWN_R and not has_r_class and os.path.exists(r) and os.path.getsize(r) > 0:
            rtxt.setdefault(pkg, []).append(r)
    for r in res_dirs:
        sanitise(r, fw, macros)
    manifest = APP_MANIFEST
    if not os.path.exists(manifest):
        manifest = os.path.join(OUT, 'AndroidManifest.xml')
        open(manifest, 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="%s">'
                                  '<application/></manifest>\n' % PKG)
    elif not manifest_package(open(manifest).read()):
        # aapt needs the package attribute; the source manifest may leave it to the build
        s = open(manifest).read()
        manifest = os.path.join(OUT, 'AndroidManifest.xml')
        open(manifest, 'w').write(re.sub(r'<manifest\b', '<manifest package="%s"' % PKG, s, count=1))
    gen, apk = os.path.join(OUT, 'gen'), os.path.join(OUT, 'resources.apk')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FRAMEWORK, '-J', gen, '-F', apk, '--custom-package', PKG, '--output-text-symbols', OUT, '-A', assets]
    if os.path.isdir(APP_RES):
        cmd += ['-S', APP_RES]
    for r in res_dirs:
        cmd += ['-S', r]
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if p.returncode != 0:
        print(p.stdout[-8000:])
        sys.exit('android-res: aapt failed')
    app_vals, _, _ = read_rtxt(os.path.join(OUT, 'R.txt'))
    counter = [0x7f7f0000]
    def fresh():
        counter[0] += 1
        return counter[0]
    src = os.path.join(OUT, 'r-src')
    classes = os.path.join(OUT, 'classes')
    shutil.rmtree(src, ignore_errors=True)
    shutil.rmtree(classes, ignore_errors=True)
    files = []
    for pkg, rfiles in sorted(rtxt.items()):
        f = os.path.join(src, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(f), exist_ok=True)
        open(f, 'w').write(gen_r(pkg, rfiles, app_vals, fresh))
        files.append(f)
    subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', classes] + files, check=True)
    cfg = os.path.join(classes, 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                'android_merged_assets=%s\n' % (manifest, apk, PKG, assets))
    problems = check_app_r(app_vals)
    open(os.path.join(OUT, 'r-mismatch.txt'), 'w').write(''.join(x + '\n' for x in problems))
    if problems:
        print('android-res: WARNING %d ids in R.java differ from aapt (target/android-res/r-mismatch.txt), e.g.\n  %s'
              % (len(problems), '\n  '.join(problems[:5])), flush=True)
    open(stamp, 'w').write(key)
    print('android-res: %d resource dirs, %d library R classes' % (len(res_dirs) + 1, len(files)), flush=True)


if __name__ == '__main__':
    main()
