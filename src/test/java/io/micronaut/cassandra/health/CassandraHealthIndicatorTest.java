/*
 * Tests the cassandra health indicator through the health endpoint. It covers one real session
 * reported UP with node details, two sessions each listed, the disabling property, a mixed UP and
 * DOWN case built from Mockito mocks registered as singletons, and reading the indicator's name by
 * bean introspection. Two helpers fetch the indicator's result and dig out one session's node map.
 */
package io.micronaut.cassandra.health;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.datastax.oss.driver.api.core.CqlSession;
import com.datastax.oss.driver.api.core.metadata.EndPoint;
import com.datastax.oss.driver.api.core.metadata.Metadata;
import com.datastax.oss.driver.api.core.metadata.Node;
import com.datastax.oss.driver.api.core.metadata.NodeState;

import io.micronaut.cassandra.LocalNode;
import io.micronaut.context.ApplicationContext;
import io.micronaut.core.beans.BeanIntrospection;
import io.micronaut.health.HealthStatus;
import io.micronaut.management.endpoint.health.HealthEndpoint;
import io.micronaut.management.health.indicator.HealthResult;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import reactor.core.publisher.Mono;

class CassandraHealthIndicatorTest {

   private static HealthResult cassandraResult(ApplicationContext context) {
      // Blocks on the endpoint's publisher with no principal, which is why the tests set
      // details-visible to ANONYMOUS.
      HealthResult health = Mono.from(context.getBean(HealthEndpoint.class).getHealth(null)).block();
      // the endpoint lists each indicator's result under the indicator's name
      HealthResult cassandra = (HealthResult) ((Map<?, ?>) health.getDetails()).get("cassandra");
      assertNotNull(cassandra, "no result named cassandra");
      return cassandra;
   }

   private static Map<?, ?> nodesOf(HealthResult result, String sessionName) {
      // Follows details, then the session name, then "nodes"; an unknown session name throws
      // NullPointerException instead of returning null.
      return (Map<?, ?>) ((Map<?, ?>) ((Map<?, ?>) result.getDetails()).get(sessionName)).get("nodes");
   }

   @Test
   void healthEndpointReportsTheNodeUp() {
      Map<String, Object> settings = LocalNode.settings("default");
      settings.put("endpoints.health.details-visible", "ANONYMOUS");
      try (ApplicationContext context = ApplicationContext.run(settings)) {
         HealthResult result = cassandraResult(context);

         assertEquals(HealthStatus.UP, result.getStatus());
         // The test expects the endpoint's text form to be a slash followed by host:port.
         Map<?, ?> node = (Map<?, ?>) nodesOf(result, "default-session").get("/" + LocalNode.CONTACT_POINT);
         assertEquals(NodeState.UP, node.get("state"));
         assertEquals("datacenter1", node.get("datacenter"));
      }
   }

   @Test
   void everySessionIsReported() {
      Map<String, Object> settings = LocalNode.settings("default", "other");
      settings.put("endpoints.health.details-visible", "ANONYMOUS");
      try (ApplicationContext context = ApplicationContext.run(settings)) {
         HealthResult result = cassandraResult(context);

         assertEquals(HealthStatus.UP, result.getStatus());
         // The local cluster has a single node, so each session lists exactly one.
         assertEquals(1, nodesOf(result, "default-session").size());
         assertEquals(1, nodesOf(result, "other-session").size());
      }
   }

   @Test
   void disabledBySetting() {
      Map<String, Object> settings = LocalNode.settings("default");
      // Setting the property to false removes the indicator bean entirely.
      settings.put("endpoints.health.cassandra.enabled", "false");
      try (ApplicationContext context = ApplicationContext.run(settings)) {
         assertTrue(context.getBeansOfType(CassandraHealthIndicator.class).isEmpty());
      }
   }

   /**
    * Only endpoint, state, name and metadata are stubbed; other getters return Mockito defaults
    * (null, 0, an empty Optional for the cluster name), which the indicator records as they are.
    */
   private static CqlSession sessionWithOneNode(String name, NodeState state) {
      Node node = mock(Node.class);
      EndPoint endPoint = mock(EndPoint.class);
      when(node.getEndPoint()).thenReturn(endPoint);
      when(node.getState()).thenReturn(state);
      Metadata metadata = mock(Metadata.class);
      // A random id as the key, because the indicator reads only the map's values.
      when(metadata.getNodes()).thenReturn(Map.of(UUID.randomUUID(), node));
      CqlSession session = mock(CqlSession.class);
      when(session.getName()).thenReturn(name);
      when(session.getMetadata()).thenReturn(metadata);
      return session;
   }

   @Test
   void downWhenAnySessionHasNoNodeUp() {
      CqlSession up = sessionWithOneNode("up", NodeState.UP);
      CqlSession down = sessionWithOneNode("down", NodeState.DOWN);
      // No cassandra.* settings are given, so the indicator's CqlSession beans are these two
      // mocks.
      try (ApplicationContext context = ApplicationContext.builder()
            .properties(Map.of("endpoints.health.details-visible", "ANONYMOUS"))
            .singletons(up, down).start()) {
         HealthResult result = cassandraResult(context);

         // One session with an UP node and one with none gives DOWN overall.
         assertEquals(HealthStatus.DOWN, result.getStatus());
         // Each mock has a single node, so the first value of its node map is that node.
         assertEquals(NodeState.DOWN, ((Map<?, ?>) nodesOf(result, "down").values().iterator().next()).get("state"));
         assertEquals(NodeState.UP, ((Map<?, ?>) nodesOf(result, "up").values().iterator().next()).get("state"));
      }
   }

   @Test
   void introspectionReadsTheContextsIndicator() {
      // The indicator bean needs a session and the health endpoint, which the local node settings
      // provide.
      try (ApplicationContext context = ApplicationContext.run(LocalNode.settings("default"))) {
         CassandraHealthIndicator indicator = context.getBean(CassandraHealthIndicator.class);
         BeanIntrospection<CassandraHealthIndicator> introspection =
               BeanIntrospection.getIntrospection(CassandraHealthIndicator.class);

         // Reads getName through the generated introspection that @Introspected provides.
         assertEquals("cassandra", introspection.getRequiredProperty("name", String.class).get(indicator));
      }
   }
}
