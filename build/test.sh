#!/usr/bin/env bash
# Compiles and runs the tests (JUnit4 + Robolectric). Extra arguments go to Maven, e.g. -Dtest=ResourcesTest
ALVEVEX_ANDROID_RES=1 exec bash "$(dirname "$0")/mvn.sh" test "$@"
