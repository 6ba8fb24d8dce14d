/*
 * Tests the factory chain from cassandra.* settings to configuration, builder and session against
 * the local node. It checks a working session built from settings with an indexed list key, one
 * bean of each kind per named entry, closing of sessions when the context stops, the
 * cassandra.enabled switch, and the driver's connection error reaching the caller through bean
 * creation.
 */
package io.micronaut.cassandra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.datastax.oss.driver.api.core.AllNodesFailedException;
import com.datastax.oss.driver.api.core.CqlIdentifier;
import com.datastax.oss.driver.api.core.CqlSession;
import com.datastax.oss.driver.api.core.CqlSessionBuilder;

import io.micronaut.context.ApplicationContext;
import io.micronaut.context.exceptions.BeanInstantiationException;
import io.micronaut.inject.qualifiers.Qualifiers;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class CassandraSessionFactoryTest {

   @Test
   void sessionFromSettingsRunsQueries() {
      Map<String, Object> settings = LocalNode.settings("default");
      settings.put("cassandra.default.basic.session-keyspace", "system");
      // a list as a properties file gives it
      settings.remove("cassandra.default.basic.contact-points");
      // Only the indexed key remains; the factory drops keys ending in "]", so the session
      // connects only if the resolver also offers the whole list under contact-points.
      settings.put("cassandra.default.basic.contact-points[0]", LocalNode.CONTACT_POINT);
      try (ApplicationContext context = ApplicationContext.run(settings)) {
         CqlSession session = context.getBean(CqlSession.class);

         assertEquals("default-session", session.getName());
         // The keyspace comes from basic.session-keyspace set above.
         assertEquals(Optional.of(CqlIdentifier.fromCql("system")), session.getKeyspace());
         // "local" is found through the session keyspace that the settings gave
         String version = session.execute("SELECT release_version FROM local").one().getString("release_version");
         // Checks only the major version of the local node.
         assertTrue(version.startsWith("5."), version);
      }
   }

   @Test
   void eachEntryMakesItsOwnConfigurationBuilderAndSession() {
      // Two names must give two configurations, two builders and two sessions.
      try (ApplicationContext context = ApplicationContext.run(LocalNode.settings("default", "other"))) {
         Set<String> names = context.getBeansOfType(CassandraConfiguration.class).stream()
               .map(CassandraConfiguration::getName).collect(Collectors.toSet());
         assertEquals(Set.of("default", "other"), names);
         assertEquals(2, context.getBeansOfType(CqlSessionBuilder.class).size());
         assertEquals(2, context.getBeansOfType(CqlSession.class).size());

         // With two entries, an unqualified lookup has to resolve to the entry named default, as
         // these asserts require.
         assertEquals("default", context.getBean(CassandraConfiguration.class).getName());
         assertEquals("default-session", context.getBean(CqlSession.class).getName());
         // The qualifier selects the bean made for the other entry; it has no session keyspace, so
         // the query names system.local in full.
         CqlSession other = context.getBean(CqlSession.class, Qualifiers.byName("other"));
         assertEquals("other-session", other.getName());
         assertEquals(1, other.execute("SELECT release_version FROM system.local").all().size());
      }
   }

   @Test
   void stoppingTheContextClosesTheSessions() {
      // No try-with-resources here, since stopping the context is what the test observes.
      ApplicationContext context = ApplicationContext.run(LocalNode.settings("default", "other"));
      Collection<CqlSession> sessions = context.getBeansOfType(CqlSession.class);
      assertEquals(2, sessions.size());
      sessions.forEach(session -> assertFalse(session.isClosed()));

      // Stopping runs the factory's close method, which closes each session it built.
      context.stop();

      sessions.forEach(session -> assertTrue(session.isClosed(), session.getName()));
   }

   @Test
   void enabledFalseSwitchesThePackageOff() {
      Map<String, Object> settings = LocalNode.settings("default");
      // The sessions, builders and configurations must all vanish together under this switch.
      settings.put("cassandra.enabled", "false");
      try (ApplicationContext context = ApplicationContext.run(settings)) {
         assertTrue(context.getBeansOfType(CassandraConfiguration.class).isEmpty());
         assertTrue(context.getBeansOfType(CqlSessionBuilder.class).isEmpty());
         assertTrue(context.getBeansOfType(CqlSession.class).isEmpty());
      }
   }

   @Test
   void contactPointWhereNothingListensFailsWithTheDriversError() {
      Map<String, Object> settings = LocalNode.settings("default");
      // A list value replaces the working contact point for this entry with loopback port 1.
      settings.put("cassandra.default.basic.contact-points", List.of("127.0.0.1:1"));
      try (ApplicationContext context = ApplicationContext.run(settings)) {
         // The context starts; the session is built, and the connection fails, only on getBean.
         BeanInstantiationException error = assertThrows(BeanInstantiationException.class,
               () -> context.getBean(CqlSession.class));
         Throwable cause = error;
         // Walks down the cause chain until the driver's AllNodesFailedException, or stops at the
         // deepest cause, on which the next assert then fails.
         while (cause.getCause() != null && !(cause instanceof AllNodesFailedException)) {
            cause = cause.getCause();
         }
         assertInstanceOf(AllNodesFailedException.class, cause);
         assertTrue(cause.getMessage().contains("127.0.0.1:1"), cause.getMessage());
      }
   }
}
