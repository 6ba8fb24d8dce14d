#!/usr/bin/env bash
# A local Cassandra node (cassandra-all 5.0.9 on Java 17) on 127.0.0.1:9042 for the tests and the example.
#   bash cassandra/node.sh start        start it (data and log under target/cassandra) and wait for the CQL port
#   bash cassandra/node.sh stop         stop it by the pid that start recorded
#   bash cassandra/node.sh run CMD...   start it, run CMD with JAVA_HOME on Temurin 25, stop it; exits with CMD's status
set -u
here=$(cd "$(dirname "$0")" && pwd)
top=$(dirname "$here")
work="$top/target/cassandra"
pidfile="$work/node.pid"
wait_seconds=${CASSANDRA_WAIT_SECONDS:-180}

alive() { [ -f "$pidfile" ] && kill -0 "$(cat "$pidfile")" 2>/dev/null; }

start() {
  if alive; then echo "cassandra: already running (pid $(cat "$pidfile"))"; return 0; fi
  mkdir -p "$work"
  java17=$(ls -d /usr/lib/jvm/java-17-openjdk-* 2>/dev/null | head -n 1)/bin/java
  [ -x "$java17" ] || { echo "cassandra: no Java 17 under /usr/lib/jvm" >&2; return 1; }
  if [ ! -s "$work/classpath.txt" ]; then
    mvn -q -B -Dstyle.color=never -f "$here/pom.xml" dependency:build-classpath -Dmdep.outputFile="$work/classpath.txt" \
      || { echo "cassandra: could not resolve cassandra-all" >&2; rm -f "$work/classpath.txt"; return 1; }
  fi
  opens=""
  for p in java.base/java.lang.module java.base/jdk.internal.loader java.base/jdk.internal.ref \
           java.base/jdk.internal.reflect java.base/jdk.internal.math java.base/jdk.internal.module \
           java.base/jdk.internal.util.jar jdk.management/com.sun.management.internal java.base/sun.nio.ch \
           java.base/java.io java.base/java.nio java.base/java.util.concurrent java.base/java.util \
           java.base/java.util.concurrent.atomic java.base/java.lang java.base/java.math \
           java.base/java.lang.reflect java.base/java.net; do opens="$opens --add-opens=$p=ALL-UNNAMED"; done
  for p in java.base/jdk.internal.misc java.base/jdk.internal.ref java.base/sun.nio.ch \
           java.management.rmi/com.sun.jmx.remote.internal.rmi java.rmi/sun.rmi.registry \
           java.rmi/sun.rmi.server java.sql/java.sql; do opens="$opens --add-exports=$p=ALL-UNNAMED"; done
  # shellcheck disable=SC2086
  nohup "$java17" -Xms512m -Xmx1g $opens \
    -Dcassandra.config="file://$here/cassandra.yaml" -Dcassandra.storagedir="$work" \
    -Dcassandra-foreground=yes -Dcassandra.skip_wait_for_gossip_to_settle=0 \
    -cp "$(cat "$work/classpath.txt")" org.apache.cassandra.service.CassandraDaemon \
    > "$work/node.log" 2>&1 < /dev/null &
  echo $! > "$pidfile"
  echo "cassandra: starting (pid $!, log $work/node.log)"
  for ((i = 0; i < wait_seconds; i++)); do
    if ! alive; then echo "cassandra: the node exited; see $work/node.log" >&2; tail -n 20 "$work/node.log" >&2; return 1; fi
    if (exec 3<>/dev/tcp/127.0.0.1/9042) 2>/dev/null; then echo "cassandra: CQL port 9042 open after ${i}s"; return 0; fi
    sleep 1
  done
  echo "cassandra: CQL port not open after ${wait_seconds}s" >&2
  stop
  return 1
}

stop() {
  if ! alive; then rm -f "$pidfile"; echo "cassandra: not running"; return 0; fi
  pid=$(cat "$pidfile")
  kill "$pid"
  for ((i = 0; i < 30; i++)); do kill -0 "$pid" 2>/dev/null || break; sleep 1; done
  kill -0 "$pid" 2>/dev/null && kill -9 "$pid"
  rm -f "$pidfile"
  echo "cassandra: stopped (pid $pid)"
}

case "${1:-}" in
  start) start ;;
  stop) stop ;;
  run)
    shift
    start || { stop; exit 1; }
    JAVA_HOME=$(ls -d /usr/lib/jvm/temurin-25-jdk-* | head -n 1) "$@"
    rc=$?
    stop
    exit $rc ;;
  *) echo "usage: bash cassandra/node.sh start|stop|run CMD..." >&2; exit 2 ;;
esac
