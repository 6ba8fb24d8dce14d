/*
 * Checks that, with the Micrometer metrics factory selected, the driver's request timer and
 * connected-nodes gauge appear in the application's registry under the session-name prefix. It
 * also checks that turning metrics off removes the binder while the session still runs queries.
 */
package io.micronaut.cassandra.metrics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.datastax.oss.driver.api.core.CqlSession;

import io.micrometer.core.instrument.MeterRegistry;
import io.micronaut.cassandra.LocalNode;
import io.micronaut.context.ApplicationContext;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CassandraMetricsBinderTest {

   @Test
   void driverMetricsLandInTheApplicationsRegistry() throws InterruptedException {
      Map<String, Object> settings = LocalNode.settings("default");
      // The driver's option for its metrics factory, given by its short class name.
      settings.put("cassandra.default.advanced.metrics.factory.class", "MicrometerMetricsFactory");
      // Only these two session metrics are enabled, given as a list value.
      settings.put("cassandra.default.advanced.metrics.session.enabled", List.of("cql-requests", "connected-nodes"));
      try (ApplicationContext context = ApplicationContext.run(settings)) {
         CqlSession session = context.getBean(CqlSession.class);
         MeterRegistry registry = context.getBean(MeterRegistry.class);
         // A baseline, so only the three requests below are counted; registry.get throws if the
         // timer is absent.
         long before = registry.get("default-session.cql-requests").timer().count();

         for (int i = 0; i < 3; i++) {
            session.execute("SELECT release_version FROM system.local");
         }

         // the driver records a request just after handing back its result
         long deadline = System.nanoTime() + 5_000_000_000L;
         // Polls every 20 ms until three more requests are recorded or the deadline passes; the
         // assert below then reports any shortfall.
         while (registry.get("default-session.cql-requests").timer().count() < before + 3 && System.nanoTime() < deadline) {
            Thread.sleep(20);
         }
         assertEquals(before + 3, registry.get("default-session.cql-requests").timer().count());
         // One local node connected gives a gauge value of 1.0.
         assertEquals(1.0, registry.get("default-session.connected-nodes").gauge().value());
      }
   }

   @Test
   void metricsDisabledLeavesTheBinderOutAndTheSessionWorking() {
      Map<String, Object> settings = LocalNode.settings("default");
      // With metrics off, the binder's metrics requirement fails, so no registry is attached and
      // the session is built without one.
      settings.put("micronaut.metrics.enabled", "false");
      try (ApplicationContext context = ApplicationContext.run(settings)) {
         assertTrue(context.getBeansOfType(CassandraMetricsBinder.class).isEmpty());
         assertNotNull(context.getBean(CqlSession.class).execute("SELECT release_version FROM system.local").one());
      }
   }
}
