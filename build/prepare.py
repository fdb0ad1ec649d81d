#!/usr/bin/env python3
"""Prepares the local Maven repository so that Maven can build with AAR dependencies.

1. Installs the aar-handler build extension (build/aar-extension) into the local repository.
2. Reads the dependency graph (dependency:tree -Dverbose, POMs only).
3. Downloads the .aar of every node whose POM says <packaging>aar</packaging> and writes its
   classes.jar (merged with libs/*.jar) as a-v.jar beside it, so Maven serves it like any jar.
A no-op when pom.xml is unchanged since the last run (stamp in target/prep/).
Usage: python3 build/prepare.py [--force]
"""
import hashlib, os, re, subprocess, sys, zipfile, io

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
PREP = os.path.join(ROOT, 'target', 'prep')


def local_repo():
    """Maven's local repository: M2_REPO, else <localRepository> of ~/.m2/settings.xml, else ~/.m2/repository
    (~ as Java sees it: user.home from MAVEN_OPTS, else the account's home, not $HOME)."""
    if os.environ.get('M2_REPO'):
        return os.environ['M2_REPO']
    m = re.search(r'-Duser\.home=(\S+)', os.environ.get('MAVEN_OPTS', ''))
    home = m.group(1) if m else __import__('pwd').getpwuid(os.getuid()).pw_dir
    settings = os.path.join(home, '.m2', 'settings.xml')
    if os.path.exists(settings):
        m = re.search(r'<localRepository>\s*([^<\s]+)\s*</localRepository>', open(settings).read())
        if m:
            return m.group(1).replace('${user.home}', home)
    return os.path.join(home, '.m2', 'repository')


REPO = local_repo()
DEP_PLUGIN = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1'
EXT = ('com.alvevex.build', 'aar-handler', '1.0')


def path_of(g, a, v, ext):
    return os.path.join(REPO, *g.split('.'), a, v, '%s-%s.%s' % (a, v, ext))


def mvn(args, cwd=ROOT):
    cmd = ['mvn', '-B', '-q'] + args
    for attempt in range(2):  # a second try for a passing network failure
        r = subprocess.run(cmd, cwd=cwd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
        if r.returncode == 0:
            break
    if r.returncode != 0:
        sys.stdout.write(r.stdout[-6000:])
        sys.exit('prepare: failed: ' + ' '.join(cmd))
    return r.stdout


def install_extension():
    g, a, v = EXT
    jar = path_of(g, a, v, 'jar')
    os.makedirs(os.path.dirname(jar), exist_ok=True)
    src = os.path.join(ROOT, 'build', 'aar-extension', 'META-INF', 'plexus', 'components.xml')
    data = open(src, 'rb').read()
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, 'w') as z:
        z.writestr('META-INF/MANIFEST.MF', 'Manifest-Version: 1.0\n')
        z.writestr('META-INF/plexus/components.xml', data)
    if not os.path.exists(jar) or open(jar, 'rb').read() != buf.getvalue():
        open(jar, 'wb').write(buf.getvalue())
    with open(path_of(g, a, v, 'pom'), 'w') as f:
        f.write('<project><modelVersion>4.0.0</modelVersion><groupId>%s</groupId><artifactId>%s</artifactId>'
                '<version>%s</version></project>\n' % (g, a, v))


NODE = re.compile(r'^[| +\\-]*(\()?([\w.\-]+):([\w.\-]+):([\w\-]+):(?:([\w.\-]+):)?([\w.\-\[\],]+):(\w+)')


def read_tree():
    out = os.path.join(PREP, 'tree.txt')
    mvn([DEP_PLUGIN + ':tree', '-Dverbose', '-DoutputFile=' + out])
    nodes, conflicts = set(), set()
    for line in open(out):
        m = NODE.match(line)
        if not m:
            continue
        omitted, g, a, typ, cls, v, scope = m.groups()
        if omitted:
            c = re.search(r'omitted for conflict with ([\w.\-]+)', line)
            if c:
                conflicts.add('%s:%s %s -> %s' % (g, a, v, c.group(1)))
            continue
        if typ in ('jar', 'aar') and not cls:
            nodes.add((g, a, v))
    return nodes, conflicts


def is_aar(g, a, v):
    pom = path_of(g, a, v, 'pom')
    return os.path.exists(pom) and re.search(r'<packaging>\s*aar\s*</packaging>', open(pom, errors='replace').read())


def fetch_aars(aars):
    missing = [n for n in aars if not os.path.exists(path_of(*n, 'aar'))]
    if not missing:
        return
    d = os.path.join(PREP, 'fetch')
    os.makedirs(d, exist_ok=True)
    deps = ''.join('<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>aar</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
                   '</dependency>\n' % n for n in sorted(missing))
    with open(os.path.join(d, 'pom.xml'), 'w') as f:
        f.write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>aar-fetch</artifactId>'
                '<version>1</version><packaging>pom</packaging><dependencies>\n%s</dependencies></project>\n' % deps)
    mvn(['-f', os.path.join(d, 'pom.xml'), DEP_PLUGIN + ':resolve'])


def write_jar(g, a, v):
    aar, jar = path_of(g, a, v, 'aar'), path_of(g, a, v, 'jar')
    seen = set()
    tmp = jar + '.tmp'
    with zipfile.ZipFile(aar) as za, zipfile.ZipFile(tmp, 'w', zipfile.ZIP_DEFLATED) as out:
        out.writestr('META-INF/MANIFEST.MF', 'Manifest-Version: 1.0\n')
        seen.add('META-INF/MANIFEST.MF')
        inner = [n for n in za.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for name in inner:
            with zipfile.ZipFile(io.BytesIO(za.read(name))) as zj:
                for e in zj.infolist():
                    if e.is_dir() or e.filename in seen:
                        continue
                    seen.add(e.filename)
                    out.writestr(e.filename, zj.read(e.filename))
    os.replace(tmp, jar)


def main():
    os.makedirs(PREP, exist_ok=True)
    stamp = os.path.join(PREP, 'stamp')
    key = hashlib.sha256(open(os.path.join(ROOT, 'pom.xml'), 'rb').read()
                         + open(os.path.join(ROOT, 'build', 'aar-extension', 'META-INF', 'plexus',
                                             'components.xml'), 'rb').read()).hexdigest()
    listing = os.path.join(PREP, 'aars.txt')
    if '--force' not in sys.argv and os.path.exists(stamp) and open(stamp).read() == key \
            and os.path.exists(path_of(*EXT, 'jar')) \
            and all(os.path.exists(path_of(*l.split(), 'jar')) for l in open(listing).read().splitlines()):
        return
    print('prepare: reading the dependency graph and unpacking AARs ...', flush=True)
    install_extension()
    nodes, conflicts = read_tree()
    aars = sorted(n for n in nodes if is_aar(*n))
    fetch_aars(aars)
    for n in aars:
        if not os.path.exists(path_of(*n, 'jar')):
            write_jar(*n)
    with open(listing, 'w') as f:
        f.write(''.join('%s %s %s\n' % n for n in aars))
    with open(os.path.join(PREP, 'conflicts.txt'), 'w') as f:
        f.write(''.join(c + '\n' for c in sorted(conflicts)))
    open(stamp, 'w').write(key)
    print('prepare: %d AARs ready (%d version conflicts listed in target/prep/conflicts.txt)'
          % (len(aars), len(conflicts)), flush=True)


if __name__ == '__main__':
    main()
