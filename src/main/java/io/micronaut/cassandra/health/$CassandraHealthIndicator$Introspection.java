package io.micronaut.cassandra.health;

import com.datastax.oss.driver.api.core.CqlSession;

import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.order.Ordered;
import io.micronaut.core.reflect.ReflectionUtils;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospection;
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospectionAndReference;
import io.micronaut.management.endpoint.health.HealthEndpoint;
import io.micronaut.management.health.indicator.AbstractHealthIndicator;
import io.micronaut.management.health.indicator.HealthResult;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Publisher;

/**
 * Bean introspection for {@link CassandraHealthIndicator}.
 *
 */
@Generated(
   service = "io.micronaut.core.beans.BeanIntrospectionReference"
)
public final class $CassandraHealthIndicator$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
   private static final Argument[] constructorArguments = new Argument[] { Argument.of(List.class, "cqlSessions", (AnnotationMetadata)null, new Argument[]{Argument.of(CqlSession.class, "E")}) };
   private static final AbstractInitializableBeanIntrospection.BeanPropertyRef[] propertiesReferences;
   public static final AnnotationMetadata $ANNOTATION_METADATA;

   private static AbstractInitializableBeanIntrospection.BeanPropertyRef resultPropertyMetadata() {
      Argument resultArgument = Argument.of(Publisher.class, "result", (AnnotationMetadata)null, new Argument[]{Argument.of(HealthResult.class, "T")});
      return new AbstractInitializableBeanIntrospection.BeanPropertyRef(resultArgument, resultArgument, null, 0, -1, 1, true, false);
   }

   private static AbstractInitializableBeanIntrospection.BeanPropertyRef orderPropertyMetadata() {
      Argument orderArgument = Argument.of(Integer.TYPE, "order");
      return new AbstractInitializableBeanIntrospection.BeanPropertyRef(orderArgument, orderArgument, null, 2, -1, 3, true, false);
   }

   private static AbstractInitializableBeanIntrospection.BeanPropertyRef healthInformationPropertyMetadata() {
      Argument healthInformationArgument = Argument.of(Map.class, "healthInformation", (AnnotationMetadata)null, new Argument[]{Argument.of(String.class, "K"), Argument.of(Object.class, "V")});
      return new AbstractInitializableBeanIntrospection.BeanPropertyRef(healthInformationArgument, healthInformationArgument, null, 4, -1, 5, true, false);
   }

   private static AbstractInitializableBeanIntrospection.BeanPropertyRef namePropertyMetadata() {
      Argument nameArgument = Argument.of(String.class, "name");
      return new AbstractInitializableBeanIntrospection.BeanPropertyRef(nameArgument, nameArgument, null, 6, -1, 7, true, false);
   }

   public $CassandraHealthIndicator$Introspection() {
      super(CassandraHealthIndicator.class, $ANNOTATION_METADATA, null, constructorArguments, propertiesReferences, null);
   }

   protected final Object dispatchOne(int index, Object bean, Object value) {
      switch(index) {
      case 0:
         return ((CassandraHealthIndicator)bean).getResult();
      case 1:
         throw new UnsupportedOperationException("Cannot mutate property [result] that is not mutable via a setter method, field or constructor argument for type: io.micronaut.cassandra.health.CassandraHealthIndicator");
      case 2:
         return ((CassandraHealthIndicator)bean).getOrder();
      case 3:
         throw new UnsupportedOperationException("Cannot mutate property [order] that is not mutable via a setter method, field or constructor argument for type: io.micronaut.cassandra.health.CassandraHealthIndicator");
      case 4:
         return ((CassandraHealthIndicator)bean).getHealthInformation();
      case 5:
         throw new UnsupportedOperationException("Cannot mutate property [healthInformation] that is not mutable via a setter method, field or constructor argument for type: io.micronaut.cassandra.health.CassandraHealthIndicator");
      case 6:
         return ((CassandraHealthIndicator)bean).getName();
      case 7:
         throw new UnsupportedOperationException("Cannot mutate property [name] that is not mutable via a setter method, field or constructor argument for type: io.micronaut.cassandra.health.CassandraHealthIndicator");
      default:
         throw this.unknownDispatchAtIndexException(index);
      }
   }

   protected final int dispatchGetInt(int index, Object bean) {
      switch(index) {
      case 2:
         return ((CassandraHealthIndicator)bean).getOrder();
      default:
         return ((Number)this.dispatchOne(index, bean, null)).intValue();
      }
   }

   protected Method getTargetMethodByIndex(int index) {
      switch(index) {
      case 0:
         return ReflectionUtils.getRequiredMethod(AbstractHealthIndicator.class, "getResult", new Class[0]);
      case 2:
         return ReflectionUtils.getRequiredMethod(Ordered.class, "getOrder", new Class[0]);
      case 4:
         return ReflectionUtils.getRequiredMethod(CassandraHealthIndicator.class, "getHealthInformation", new Class[0]);
      case 6:
         return ReflectionUtils.getRequiredMethod(CassandraHealthIndicator.class, "getName", new Class[0]);
      default:
         throw this.unknownDispatchAtIndexException(index);
      }
   }

   protected boolean hasConstructor() {
      return true;
   }

   protected Object instantiateInternal(Object[] arguments) {
      return new CassandraHealthIndicator((List)arguments[0]);
   }

   public boolean isBuildable() {
      return true;
   }

   public boolean hasBuilder() {
      return false;
   }

   private static final AnnotationClassValue loadHealthEndpointClass() {
      try {
         return new AnnotationClassValue(HealthEndpoint.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.management.endpoint.health.HealthEndpoint");
      }
   }

   private static final AnnotationClassValue loadCqlSessionClass() {
      try {
         return new AnnotationClassValue(CqlSession.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("com.datastax.oss.driver.api.core.CqlSession");
      }
   }

   static {
      $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{(new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("notEquals", "false", "property", "endpoints.health.cassandra.enabled"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)), (new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("beans", new AnnotationClassValue[]{loadHealthEndpointClass(), loadCqlSessionClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER))}), "io.micronaut.core.annotation.Introspected", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Scope", Map.of()), Map.of("jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[]{(new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("notEquals", "false", "property", "endpoints.health.cassandra.enabled"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)), (new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("beans", new AnnotationClassValue[]{loadHealthEndpointClass(), loadCqlSessionClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER))}), "io.micronaut.core.annotation.Introspected", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false);
      propertiesReferences = new AbstractInitializableBeanIntrospection.BeanPropertyRef[]{resultPropertyMetadata(), orderPropertyMetadata(), healthInformationPropertyMetadata(), namePropertyMetadata()};
   }
}
