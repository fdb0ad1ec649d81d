#!/usr/bin/env bash
# Runs Maven for this project: prepares dependencies (build/prepare.py, a no-op when done), then
# `mvn -o -q <args>` under a lock (one build at a time on this machine); falls back to online mode
# when something is not in the local repository yet. Compiler errors are printed as
# `e: <path>:<line>:<col> <message>` with paths relative to the repository root.
set -o pipefail
cd "$(dirname "$0")/.."
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx3g -XX:+UseParallelGC}"
exec 9>/tmp/alvevex-build.lock
flock -n 9 || { echo "build: waiting for another build to finish ..."; flock 9; }
python3 build/prepare.py || exit 1
if [ "${ALVEVEX_ANDROID_RES:-0}" = 1 ]; then python3 build/android_res.py || exit 1; fi
log=target/mvn.log
# quiet (-q) for compiling; tests keep Maven's INFO lines so that Surefire's summary shows
QUIET=-q; case " $* " in *" test "*|*" verify "*|*" install "*) QUIET=;; esac
mkdir -p target
# CI: no Kotlin daemon left running after the build; the whole test suite gets more time
if [ "${CI:-}" = true ]; then set -- -Dkotlin.compiler.daemon=false -Dtest.timeout=3600 "$@"; fi
# main sources unchanged since the last good compile: don't compile them again
srchash=$( { find src/main/java stubs/android -type f | sort; find src/main/java stubs/android -type f | sort | xargs cat; cat pom.xml build/excluded-sources.txt; } | sha256sum | cut -c1-64)
if [ -d target/classes ] && [ "$(cat target/main-src.sha 2>/dev/null)" = "$srchash" ]; then
  set -- -Dkotlin.main.phase=none -Dmaven.main.skip=true "$@"
else  # compile from clean: classes of deleted or excluded files must not stay on the class path
  rm -rf target/main-src.sha target/classes
fi
rm -rf target/test-classes
mvn -B -o $QUIET -Dstyle.color=never "$@" >"$log" 2>&1; rc=$?
if [ $rc -ne 0 ] && grep -qE 'offline mode|has not been downloaded from it before|Cannot access .* in offline' "$log"; then
  mvn -B $QUIET -Dstyle.color=never "$@" >"$log" 2>&1; rc=$?
fi
if [ $rc -eq 0 ] || grep -qE 'test-compile \(test-compile\)|java-test-compile|maven-surefire-plugin|There are test failures' "$log"; then
  echo "$srchash" > target/main-src.sha
fi
root="$PWD"
python3 - "$log" "$root" <<'PY'
import re, sys
log, root = sys.argv[1], sys.argv[2]
def rel(p):
    p = p.replace('file://', '')
    for a, b in ((root + '/target/filtered-src/main/', 'src/main/java/'), (root + '/target/filtered-src/stubs/', 'stubs/android/'),
                 (root + '/target/filtered-src/test/', 'src/test/java/'), (root + '/', '')):
        if p.startswith(a):
            return b + p[len(a):]
    return p
errs, other = [], []
lines = re.sub(r'\x1b\[[0-9;]*m', '', open(log, errors='replace').read()).splitlines()
for i, l in enumerate(lines):
    m = re.match(r'^\[ERROR\] (?:e: )?((?:file://)?/\S+?\.(?:kt|java)):(\d+):(\d+) (.*)', l)
    if m:
        errs.append('e: %s:%s:%s %s' % (rel(m.group(1)), m.group(2), m.group(3), m.group(4))); continue
    m = re.match(r'^\[ERROR\] (/\S+\.java):\[(\d+),(\d+)\] (.*)', l)
    if m:
        msg = m.group(4)
        for k in (1, 2):
            if i + k < len(lines) and re.match(r'^\s+(symbol|location):', lines[i + k]):
                msg += ' (' + lines[i + k].strip() + ')'
        errs.append('e: %s:%s:%s %s' % (rel(m.group(1)), m.group(2), m.group(3), msg)); continue
    if l.startswith(('[INFO]', '[WARNING]')) and not re.match(r'\[(INFO|WARNING)\] (Tests run|Running |Results|BUILD|Total time)', l):
        continue
    other.append(l)
for e in dict.fromkeys(errs):
    print(e)
rest = [l for l in other if l.strip('[ERROR] \x1b[0m') and 'Re-run Maven' not in l and 'full stack trace' not in l
        and 'For more information about the errors' not in l and not l.startswith('[ERROR] [Help 1]')]
if rest:
    print('\n'.join(rest[-300:]))
PY
exit $rc
