/*
 * Listens for the creation of each CqlSessionBuilder bean and attaches the application's meter
 * registry to it. It is active only when metrics are enabled and builder beans exist.
 */
package io.micronaut.cassandra.metrics;

import com.datastax.oss.driver.api.core.CqlSessionBuilder;

import io.micrometer.core.instrument.MeterRegistry;
import io.micronaut.configuration.metrics.annotation.RequiresMetrics;
import io.micronaut.context.BeanProvider;
import io.micronaut.context.annotation.Requires;
import io.micronaut.context.event.BeanCreatedEvent;
import io.micronaut.context.event.BeanCreatedEventListener;

import jakarta.inject.Singleton;

/**
 * Hands the application's Micrometer registry to each {@link CqlSessionBuilder}, so that the driver's metrics
 * (when advanced.metrics.factory.class is MicrometerMetricsFactory) land in it.
 */
@Singleton
@RequiresMetrics
@Requires(beans = CqlSessionBuilder.class)
public class CassandraMetricsBinder implements BeanCreatedEventListener<CqlSessionBuilder> {
   private final BeanProvider<MeterRegistry> meterRegistryProvider;

   public CassandraMetricsBinder(BeanProvider<MeterRegistry> meterRegistryProvider) {
      this.meterRegistryProvider = meterRegistryProvider;
   }

   @Override
   public CqlSessionBuilder onCreated(BeanCreatedEvent<CqlSessionBuilder> event) {
      // Runs as each builder bean is created, before the session bean that depends on it is built,
      // so the registry is in place at build time; the builder returned here is the one the
      // context keeps. The registry is resolved from the provider at this point.
      return event.getBean().withMetricRegistry(meterRegistryProvider.get());
   }
}
