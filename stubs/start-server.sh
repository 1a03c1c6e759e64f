#!/usr/bin/env bash
# Starts the stand-in backend of stubs/server (HTTPS on 127.0.0.1:443 for every host of
# stubs/hosts, socket.io on 127.0.0.1:3000; STANDIN_BIND, STANDIN_HTTPS_PORT, STANDIN_SOCKET_PORT
# override these) unless it is already listening. Builds it when its
# sources changed, and makes its key and certificate with keytool (nothing secret is committed).
# Idempotent; exits 0 once both ports accept connections. Needs root (port 443), java, mvn, keytool.
#
# By default each checkout gets its own loopback address, made from the checkout's path, so that
# checkouts side by side each talk to their own server; stubs/server/target/hosts is stubs/hosts
# with that address. A server whose build or seed data is newer than its start is restarted.
#
# The app's JVM then needs:
#   -Djdk.net.hosts.file=stubs/server/target/hosts
#   -Djavax.net.ssl.trustStore=stubs/server/target/truststore.jks -Djavax.net.ssl.trustStorePassword=changeit
set -euo pipefail

STUBS="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
SERVER="$STUBS/server"
TARGET="$SERVER/target"
KEYSTORE="$TARGET/standin-keystore.p12"
CERT="$TARGET/standin-cert.pem"
TRUSTSTORE="$TARGET/truststore.jks"
PIDFILE="$TARGET/server.pid"
LOG="$TARGET/server.log"
PASS=changeit
# Overridable, e.g. to run a second copy on another loopback address (with its own hosts file).
sum=$(printf '%s' "$STUBS" | cksum | cut -d' ' -f1)
BIND="${STANDIN_BIND:-127.$((sum % 250 + 1)).$((sum / 250 % 250 + 1)).1}"
HTTPS_PORT="${STANDIN_HTTPS_PORT:-443}"
SOCKET_PORT="${STANDIN_SOCKET_PORT:-3000}"

port_open() { (exec 3<>"/dev/tcp/$BIND/$1") 2>/dev/null; }
# True when the server on the HTTPS port presents our certificate (not some other program's).
serves_our_cert() {
  local served ours
  served="$(keytool -printcert -sslserver "$BIND:$HTTPS_PORT" 2>/dev/null | grep -m1 'SHA256:' || true)"
  ours="$(keytool -printcert -file "$CERT" 2>/dev/null | grep -m1 'SHA256:' || true)"
  [ -n "$ours" ] && [ "$served" = "$ours" ]
}

# One caller at a time (parallel test JVMs may all call this script).
mkdir -p "$TARGET"
exec 9>"$TARGET/.start.lock"
flock -w 300 9

# 1. Build when classes or libs are missing or any source is newer than the last build.
STAMP="$TARGET/.build-stamp"
if [ ! -f "$STAMP" ] || [ ! -d "$TARGET/lib" ] \
   || [ -n "$(find "$SERVER/src" "$SERVER/pom.xml" -newer "$STAMP" -print -quit)" ]; then
  echo "building stand-in server..."
  mvn -q -B -f "$SERVER/pom.xml" package -DskipTests >"$TARGET/build.log" 2>&1 \
    || { cat "$TARGET/build.log" >&2; exit 1; }
  touch "$STAMP"
  # A server of ours still running the old classes is restarted below.
  if [ -f "$PIDFILE" ]; then "$STUBS/stop-server.sh"; fi
fi

# 2. Key pair (RSA 2048, SAN = every name of stubs/hosts) and a trust store holding its certificate.
#    Remade when missing or when stubs/hosts changed since.
if [ ! -f "$KEYSTORE" ] || [ ! -f "$TRUSTSTORE" ] || [ "$STUBS/hosts" -nt "$KEYSTORE" ]; then
  echo "making key pair and trust store..."
  SAN="$(grep -v '^\s*#' "$STUBS/hosts" | awk '{for (i = 2; i <= NF; i++) printf "dns:%s,", $i}')ip:$BIND"
  rm -f "$KEYSTORE" "$CERT" "$TRUSTSTORE"
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=stand-in server, O=stubs" -ext "SAN=$SAN" \
    -keystore "$KEYSTORE" -storetype PKCS12 -storepass "$PASS" -keypass "$PASS" >/dev/null 2>&1
  keytool -exportcert -rfc -alias standin -keystore "$KEYSTORE" -storepass "$PASS" -file "$CERT" >/dev/null 2>&1
  keytool -importcert -noprompt -alias standin -file "$CERT" \
    -keystore "$TRUSTSTORE" -storetype JKS -storepass "$PASS" >/dev/null 2>&1
  # A server still running with the old key would not match the new trust store.
  if port_open "$HTTPS_PORT" && [ -f "$PIDFILE" ]; then "$STUBS/stop-server.sh"; fi
fi

sed "s/^127\.0\.0\.1/$BIND/" "$STUBS/hosts" >"$TARGET/hosts"

# A running server of ours that is older than its seed data is restarted.
if [ -f "$PIDFILE" ] && [ -n "$(find "$STUBS/data" "$STUBS/images" -newer "$PIDFILE" -print -quit)" ]; then
  "$STUBS/stop-server.sh"
fi

# 3. Start detached unless something already listens on 443. fd 9 (the lock) is not passed on.
if ! port_open "$HTTPS_PORT"; then
  echo "starting stand-in server (log: $LOG)..."
  cd "$SERVER"
  setsid nohup java -Dstubs.dir="$STUBS" -Dstandin.bind="$BIND" -Dstandin.keystore="$KEYSTORE" -Dstandin.keystore.password="$PASS" \
    -Dstandin.https.port="$HTTPS_PORT" -Dstandin.socket.port="$SOCKET_PORT" -Dfile.encoding=UTF-8 \
    -cp "$TARGET/classes:$TARGET/lib/*" stubs.server.StandInServer >"$LOG" 2>&1 </dev/null 9>&- &
  echo $! >"$PIDFILE"
fi

# 4. Wait (bounded) until both ports accept connections.
for _ in $(seq 1 120); do
  if port_open "$HTTPS_PORT" && port_open "$SOCKET_PORT"; then
    if ! serves_our_cert; then
      echo "port $HTTPS_PORT on $BIND is held by a server whose certificate is not $CERT" \
           "(another copy of the stand-in?); stop it or set STANDIN_BIND" >&2
      exit 1
    fi
    echo "stand-in server up: https://$BIND:$HTTPS_PORT, socket.io http://socket.market.example:$SOCKET_PORT ($BIND)"
    exit 0
  fi
  if [ -f "$PIDFILE" ] && ! kill -0 "$(cat "$PIDFILE")" 2>/dev/null && ! port_open "$HTTPS_PORT"; then
    echo "stand-in server exited; last log lines:" >&2
    tail -n 30 "$LOG" >&2 || true
    exit 1
  fi
  sleep 0.5
done
echo "stand-in server not up after 60 s; see $LOG" >&2
exit 1
