#!/usr/bin/env bash
# Starts the API server stand-in (stubs/server) alone: bash build/run-stub-server.sh [port]   (default 8080)
# Then point the app at it with -Dalvevex.api.url=http://127.0.0.1:<port>
set -e
cd "$(dirname "$0")/.."
bash build/mvn.sh test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test
exec java -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.alvevex.stubs.server.ApiStubServerKt "$@"
