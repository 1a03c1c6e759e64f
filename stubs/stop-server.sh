#!/usr/bin/env bash
# Stops the stand-in server started by stubs/start-server.sh (by the pid it recorded only).
set -euo pipefail
STUBS="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
PIDFILE="$STUBS/server/target/server.pid"
[ -f "$PIDFILE" ] || { echo "stand-in server: no pid file, nothing to stop"; exit 0; }
PID="$(cat "$PIDFILE")"
if kill -0 "$PID" 2>/dev/null && grep -q 'stubs.server.StandInServer' "/proc/$PID/cmdline" 2>/dev/null; then
  kill "$PID"
  for _ in $(seq 1 40); do kill -0 "$PID" 2>/dev/null || break; sleep 0.25; done
  kill -0 "$PID" 2>/dev/null && kill -9 "$PID"
  echo "stand-in server stopped (pid $PID)"
else
  echo "stand-in server: pid $PID not running"
fi
rm -f "$PIDFILE"
