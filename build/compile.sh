#!/usr/bin/env bash
# Compiles the app (Kotlin + Java, minus build/excluded-sources.txt). Errors: `e: path:line:col message`.
exec bash "$(dirname "$0")/mvn.sh" compile "$@"
