#!/usr/bin/env bash
# Starts the app from its launcher activity under Robolectric (the Android host here) with the API stand-in
# (stubs/server) running, prints the texts on its screen and writes a PNG screenshot to target/screens/.
#   bash build/start.sh                       a new user (role selection)
#   bash build/start.sh --role "Cargo Office" a logged-in user of that role (Marchant, Cargo Office, Transport, Customer)
#   bash build/start.sh --lang ar             with Arabic saved as the language (combines with --role)
while [ $# -gt 0 ]; do
  case "$1" in
    --role) export ALVEVEX_START_ROLE="$2"; shift 2 ;;
    --lang) export ALVEVEX_START_LANG="$2"; shift 2 ;;
    *) echo "usage: bash build/start.sh [--role ROLE] [--lang ar]"; exit 2 ;;
  esac
done
exec bash "$(dirname "$0")/test.sh" -Dtest=AppStart
