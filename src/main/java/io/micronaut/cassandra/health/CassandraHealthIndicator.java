/*
 * Builds health details for every CqlSession the context injects as a list. Each session
 * contributes its cluster name and a map of its nodes, keyed by endpoint text, holding state,
 * datacenter, version and open connections. The overall status is not returned: it is written into
 * the inherited healthStatus field during getHealthInformation. The bean exists only when a health
 * endpoint and a session exist and endpoints.health.cassandra.enabled is not false.
 */
package io.micronaut.cassandra.health;

import com.datastax.oss.driver.api.core.CqlSession;
import com.datastax.oss.driver.api.core.metadata.Metadata;
import com.datastax.oss.driver.api.core.metadata.Node;
import com.datastax.oss.driver.api.core.metadata.NodeState;

import io.micronaut.context.annotation.Requires;
import io.micronaut.core.annotation.Introspected;
import io.micronaut.health.HealthStatus;
import io.micronaut.management.endpoint.health.HealthEndpoint;
import io.micronaut.management.health.indicator.AbstractHealthIndicator;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reports, for each {@link CqlSession}, its nodes as the driver's metadata sees them: UP when every session has
 * a node that is up, DOWN otherwise.
 */
@Singleton
@Introspected
@Requires(property = "endpoints.health.cassandra.enabled", notEquals = "false")
@Requires(beans = {HealthEndpoint.class, CqlSession.class})
public class CassandraHealthIndicator extends AbstractHealthIndicator<Map<String, Object>> {
   private final List<CqlSession> cqlSessions;

   @Inject
   public CassandraHealthIndicator(List<CqlSession> cqlSessions) {
      this.cqlSessions = cqlSessions;
   }

   @Override
   public Map<String, Object> getHealthInformation() {
      Map<String, Object> details = new LinkedHashMap<>();
      // Starts true, so an empty session list reports UP; each session can only clear it.
      boolean allUp = true;
      for (CqlSession session : cqlSessions) {
         Metadata metadata = session.getMetadata();
         Map<String, Object> nodes = new LinkedHashMap<>();
         // A session whose metadata lists no nodes keeps this false and so turns the whole result
         // DOWN.
         boolean anyUp = false;
         for (Node node : metadata.getNodes().values()) {
            Map<String, Object> nodeDetails = new LinkedHashMap<>();
            nodeDetails.put("state", node.getState());
            nodeDetails.put("datacenter", node.getDatacenter());
            // String.valueOf turns a version the driver does not know (null) into the text "null".
            nodeDetails.put("cassandraVersion", String.valueOf(node.getCassandraVersion()));
            nodeDetails.put("openConnections", node.getOpenConnections());
            nodes.put(node.getEndPoint().toString(), nodeDetails);
            anyUp |= node.getState() == NodeState.UP;
         }
         // Example: session A with one UP node and session B with only DOWN nodes give true then
         // false, so allUp ends false and the status is DOWN.
         allUp &= anyUp;
         // Map.of rejects null values, hence String.valueOf around the cluster name, which yields
         // "null" when absent; two sessions with the same name share one entry, the later one
         // winning.
         details.put(session.getName(), Map.of(
               "clusterName", String.valueOf(metadata.getClusterName().orElse(null)),
               "nodes", nodes));
      }
      healthStatus = allUp ? HealthStatus.UP : HealthStatus.DOWN;
      return details;
   }

   @Override
   public String getName() {
      // The health endpoint lists this indicator's result under this name, which is the key the
      // tests look up.
      return "cassandra";
   }
}
