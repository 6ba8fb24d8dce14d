package io.micronaut.cassandra;

import com.datastax.oss.driver.api.core.CqlSession;

import io.micronaut.context.AbstractBeanConfiguration;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.Map;

@Generated(service = "io.micronaut.inject.BeanConfiguration")
public final class $BeanConfiguration extends AbstractBeanConfiguration {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
      Map.of("io.micronaut.context.annotation.Configuration", Map.of(), "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {
          new AnnotationValue<>("io.micronaut.context.annotation.Requires", Map.of("classes", new AnnotationClassValue[] {
              loadCqlSessionClass()
          }), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),new AnnotationValue<>("io.micronaut.context.annotation.Requires", Map.of("defaultValue", "true", "notEquals", "false", "property", "cassandra.enabled"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
      })),
      Map.of(),
      Map.of(),
      Map.of("io.micronaut.context.annotation.Configuration", Map.of(), "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {
          new AnnotationValue<>("io.micronaut.context.annotation.Requires", Map.of("classes", new AnnotationClassValue[] {
              loadCqlSessionClass()
          }), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),new AnnotationValue<>("io.micronaut.context.annotation.Requires", Map.of("defaultValue", "true", "notEquals", "false", "property", "cassandra.enabled"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
      })),
      Map.of(), false, false);

  static AnnotationClassValue loadCqlSessionClass() {
    try {
      return new AnnotationClassValue(CqlSession.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("com.datastax.oss.driver.api.core.CqlSession");
    }
  }

  public $BeanConfiguration() {
    super("io.micronaut.cassandra");
  }

  @Override
  public AnnotationMetadata getAnnotationMetadata() {
    return $ANNOTATION_METADATA;
  }
}
