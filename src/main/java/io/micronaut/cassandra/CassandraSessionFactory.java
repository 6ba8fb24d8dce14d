package io.micronaut.cassandra;

import com.datastax.oss.driver.api.core.CqlSession;
import com.datastax.oss.driver.api.core.CqlSessionBuilder;
import com.datastax.oss.driver.internal.core.config.typesafe.DefaultDriverConfigLoader;
import com.typesafe.config.ConfigFactory;

import io.micronaut.context.annotation.EachBean;
import io.micronaut.context.annotation.Factory;
import io.micronaut.core.naming.conventions.StringConvention;
import io.micronaut.core.value.PropertyResolver;

import jakarta.annotation.PreDestroy;
import jakarta.inject.Singleton;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Makes a {@link CqlSessionBuilder} for each {@link CassandraConfiguration}, driven by the settings under
 * cassandra.&lt;name&gt; (each key a driver option path, over the driver's own defaults), and a
 * {@link CqlSession} for each builder; the sessions close with the context.
 */
@Factory
public class CassandraSessionFactory {
   private final PropertyResolver propertyResolver;
   private final List<CqlSession> sessions = new CopyOnWriteArrayList<>();

   public CassandraSessionFactory(PropertyResolver propertyResolver) {
      this.propertyResolver = propertyResolver;
   }

   @EachBean(CassandraConfiguration.class)
   public CqlSessionBuilder session(CassandraConfiguration configuration) {
      Map<String, Object> settings = new LinkedHashMap<>(propertyResolver.getProperties(
            CassandraConfiguration.PREFIX + "." + configuration.getName(), StringConvention.RAW));
      // an indexed key (a.b[0]) repeats one item of the list that also stands whole under a.b
      settings.keySet().removeIf(key -> key.endsWith("]"));
      return CqlSession.builder().withConfigLoader(new DefaultDriverConfigLoader(() ->
            ConfigFactory.parseMap(settings).atPath(DefaultDriverConfigLoader.DEFAULT_ROOT_PATH)
                  .withFallback(ConfigFactory.defaultReference())
                  .resolve()
                  .getConfig(DefaultDriverConfigLoader.DEFAULT_ROOT_PATH)));
   }

   @EachBean(CqlSessionBuilder.class)
   @Singleton
   public CqlSession cassandraCluster(CqlSessionBuilder builder) {
      CqlSession session = builder.build();
      sessions.add(session);
      return session;
   }

   @PreDestroy
   public void close() {
      for (CqlSession session : sessions) {
         session.close();
      }
      sessions.clear();
   }
}
