#!/usr/bin/env bash
# The start command: starts the replacement servers (stubs/server) and runs the app from its launcher
# activity under Robolectric, with the phone stand-in (stubs/phone) performing the user's actions, one a
# line, from the file given as $1 or from standard input. Screens are printed and drawn to target/screens.
set -euo pipefail
cd "$(dirname "$0")/.."
actions="${1:--}"
if [ "$actions" = "-" ]; then actions=$(mktemp); cat > "$actions"; fi
actions=$(realpath "$actions")
rm -rf target/screens
mvn -B -q test-compile surefire:test -Dtest=PhoneStandIn -Dsurefire.failIfNoSpecifiedTests=false \
  -Dphone.actions="$actions" -DtrimStackTrace=false ${PHONE_OPTS:-}
