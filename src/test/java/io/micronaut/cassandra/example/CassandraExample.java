/*
 * Starts a context in the example environment, creates a keyspace and a table, writes two rows
 * through one prepared statement and prints every row. It then prints the cassandra entry of the
 * health result and the driver meters whose names begin with the session name. All of this runs
 * inside one try-with-resources, so closing the context at the end also closes the session.
 */
package io.micronaut.cassandra.example;

import com.datastax.oss.driver.api.core.CqlSession;
import com.datastax.oss.driver.api.core.cql.PreparedStatement;
import com.datastax.oss.driver.api.core.cql.Row;

import io.micrometer.core.instrument.MeterRegistry;
import io.micronaut.context.ApplicationContext;
import io.micronaut.management.endpoint.health.HealthEndpoint;
import io.micronaut.management.health.indicator.HealthResult;

import java.util.Map;

import reactor.core.publisher.Mono;

/**
 * Runs the module in a Micronaut application against the local node: the settings come from
 * application-example.properties (environment "example").
 */
public final class CassandraExample {

   private CassandraExample() {
   }

   public static void main(String[] args) {
      try (ApplicationContext context = ApplicationContext.builder().environments("example").start()) {
         CqlSession session = context.getBean(CqlSession.class);
         // IF NOT EXISTS lets the example run again against the same node; a replication factor of
         // 1 fits a single node.
         session.execute("CREATE KEYSPACE IF NOT EXISTS example"
               + " WITH replication = {'class': 'SimpleStrategy', 'replication_factor': 1}");
         session.execute("CREATE TABLE IF NOT EXISTS example.books (isbn text PRIMARY KEY, title text, pages int)");

         // Prepared once and bound twice, with values matching the columns isbn, title and pages
         // in order.
         PreparedStatement insert = session.prepare("INSERT INTO example.books (isbn, title, pages) VALUES (?, ?, ?)");
         // The same keys are written on every run, and a CQL insert overwrites an existing row, so
         // reruns do not add rows.
         session.execute(insert.bind("978-0-00-000001-1", "Distributed Systems Notes", 312));
         session.execute(insert.bind("978-0-00-000002-8", "Wide Column Stores", 198));

         System.out.println("Rows in example.books:");
         for (Row row : session.execute("SELECT isbn, title, pages FROM example.books")) {
            System.out.printf("  %s | %s | %d pages%n", row.getString("isbn"), row.getString("title"), row.getInt("pages"));
         }

         // Passes no principal; the endpoint's result lists each indicator under its name, here
         // "cassandra".
         HealthResult health = Mono.from(context.getBean(HealthEndpoint.class).getHealth(null)).block();
         HealthResult cassandra = (HealthResult) ((Map<?, ?>) health.getDetails()).get("cassandra");
         System.out.println("Health of cassandra: " + cassandra.getStatus() + " " + cassandra.getDetails());

         System.out.println("Driver meters in the registry:");
         MeterRegistry registry = context.getBean(MeterRegistry.class);
         // Driver meters carry the session name and a dot as a prefix; none appear unless the
         // example settings select the Micrometer metrics factory.
         registry.getMeters().stream()
               .filter(meter -> meter.getId().getName().startsWith(session.getName() + "."))
               .forEach(meter -> System.out.println("  " + meter.getId().getName() + " " + meter.measure()));
      }
   }
}
