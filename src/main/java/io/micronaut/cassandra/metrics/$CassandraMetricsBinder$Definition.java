package io.micronaut.cassandra.metrics;

import com.datastax.oss.driver.api.core.CqlSessionBuilder;

import io.micrometer.core.instrument.MeterRegistry;
import io.micronaut.configuration.metrics.annotation.RequiresMetrics;
import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanProvider;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.context.conditions.MatchesPresenceOfBeansCondition;
import io.micronaut.context.conditions.MatchesPresenceOfClassesCondition;
import io.micronaut.context.conditions.MatchesPropertyCondition;
import io.micronaut.context.event.BeanCreatedEventListener;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.ReplacesDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.EventListener;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Bean definition for {@link CassandraMetricsBinder}.
 *
 */
@Generated(
   service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $CassandraMetricsBinder$Definition extends AbstractInitializableBeanDefinitionAndReference {
   public static final AnnotationMetadata $ANNOTATION_METADATA;
   private static Throwable failure;
   private static AbstractInitializableBeanDefinition.MethodOrFieldReference constructor;
   private static Map typeArguments;
   private static final AbstractInitializableBeanDefinition.PrecalculatedInfo info;
   private static Class[] indexes;
   private static Set exposedTypes;
   private static final Condition[] preConditions;
   private static final Condition[] postConditions;

   public BeanDefinition load() {
      return new $CassandraMetricsBinder$Definition();
   }

   public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
      return new CassandraMetricsBinder((BeanProvider)super.getBeanForConstructorArgument(resolutionContext, context, 0, null));
   }

   public Class[] getIndexes() {
      return indexes;
   }

   public Set getExposedTypes() {
      return exposedTypes;
   }

   public ReplacesDefinition getReplacesDefinition() {
      return null;
   }

   protected $CassandraMetricsBinder$Definition(Class beanType, AbstractInitializableBeanDefinition.MethodOrFieldReference constructorReference) {
      super(beanType, constructorReference, $ANNOTATION_METADATA, null, null, null, null, typeArguments, info, preConditions, postConditions, failure);
   }

   public $CassandraMetricsBinder$Definition() {
      this(CassandraMetricsBinder.class, constructor);
   }

   public boolean isParallel() {
      return false;
   }

   private static final AnnotationClassValue loadCqlSessionBuilderClass() {
      try {
         return new AnnotationClassValue(CqlSessionBuilder.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("com.datastax.oss.driver.api.core.CqlSessionBuilder");
      }
   }

   private static final AnnotationClassValue loadMeterRegistryClass() {
      try {
         return new AnnotationClassValue(MeterRegistry.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micrometer.core.instrument.MeterRegistry");
      }
   }

   private static final AnnotationClassValue loadBeanCreatedEventListenerClass() {
      try {
         return new AnnotationClassValue(BeanCreatedEventListener.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.context.event.BeanCreatedEventListener");
      }
   }

   private static final AnnotationClassValue loadRequiresMetricsClass() {
      try {
         return new AnnotationClassValue(RequiresMetrics.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.configuration.metrics.annotation.RequiresMetrics");
      }
   }

   static {
      $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.configuration.metrics.annotation.RequiresMetrics", Map.of(), "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{(new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("beans", new AnnotationClassValue[]{loadCqlSessionBuilderClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER))}), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{(new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("notEquals", "false", "property", "micronaut.metrics.enabled"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)), (new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("beans", new AnnotationClassValue[]{loadMeterRegistryClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER))}), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{(new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("notEquals", "false", "property", "micronaut.metrics.enabled"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)), (new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("beans", new AnnotationClassValue[]{loadMeterRegistryClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER))}), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.configuration.metrics.annotation.RequiresMetrics", Map.of(), "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{(new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("beans", new AnnotationClassValue[]{loadCqlSessionBuilderClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER))}), "io.micronaut.core.annotation.Indexes", Map.of("value", new AnnotationValue[]{(new AnnotationValue("io.micronaut.core.annotation.Indexed", Map.of("value", loadBeanCreatedEventListenerClass()), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER))}), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.Requirements", List.of("io.micronaut.configuration.metrics.annotation.RequiresMetrics"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false);
      try {
         constructor = new AbstractInitializableBeanDefinition.MethodReference(CassandraMetricsBinder.class, "<init>", new Argument[]{Argument.of(BeanProvider.class, "meterRegistryProvider", (AnnotationMetadata)null, new Argument[]{Argument.of(MeterRegistry.class, "T")})}, null);
         typeArguments = Map.of("io.micronaut.cassandra.metrics.CassandraMetricsBinder", new Argument[0], "io.micronaut.context.event.BeanCreatedEventListener", new Argument[]{Argument.of(CqlSessionBuilder.class, "T")}, "java.util.EventListener", new Argument[0]);
         indexes = new Class[]{BeanCreatedEventListener.class};
      } catch (Throwable e) {
         failure = e;
         typeArguments = null;
         indexes = new Class[0];
      }

      info = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"), false, false, true, false, false, false, false, false);

      try {
         exposedTypes = Set.of(CassandraMetricsBinder.class, BeanCreatedEventListener.class, EventListener.class);
      } catch (Throwable e) {
         exposedTypes = Set.of();
      }

      preConditions = new Condition[]{new MatchesPresenceOfClassesCondition(new AnnotationClassValue[]{loadCqlSessionBuilderClass()}), new MatchesPropertyCondition("micronaut.metrics.enabled", "false", null, MatchesPropertyCondition.Condition.NOT_EQUALS), new MatchesPresenceOfClassesCondition(new AnnotationClassValue[]{loadMeterRegistryClass()})};
      postConditions = new Condition[]{new MatchesPresenceOfBeansCondition(new AnnotationClassValue[]{loadCqlSessionBuilderClass()}), new MatchesPresenceOfBeansCondition(new AnnotationClassValue[]{loadMeterRegistryClass()})};
      DefaultAnnotationMetadata.registerAnnotationType(loadRequiresMetricsClass());
   }
}
