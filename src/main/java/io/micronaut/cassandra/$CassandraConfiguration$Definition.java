package io.micronaut.cassandra;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.ParametrizedInstantiatableBeanDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Bean definition for {@link io.micronaut.cassandra.CassandraConfiguration}.
 *
 */
@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $CassandraConfiguration$Definition extends AbstractInitializableBeanDefinitionAndReference implements ParametrizedInstantiatableBeanDefinition {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
      Map.of("io.micronaut.context.annotation.ConfigurationReader", Map.of("prefix", "cassandra.*", "prefixCalculated", Boolean.valueOf(true)), "io.micronaut.context.annotation.EachProperty", Map.of("primary", "default", "value", "cassandra")),
      Map.of("io.micronaut.context.annotation.ConfigurationReader", Map.of("prefix", "cassandra"), "jakarta.inject.Scope", Map.of(), "jakarta.inject.Singleton", Map.of()),
      Map.of("io.micronaut.context.annotation.ConfigurationReader", Map.of("prefix", "cassandra"), "jakarta.inject.Scope", Map.of(), "jakarta.inject.Singleton", Map.of()),
      Map.of("io.micronaut.context.annotation.ConfigurationReader", Map.of("prefix", "cassandra.*", "prefixCalculated", Boolean.valueOf(true)), "io.micronaut.context.annotation.EachProperty", Map.of("primary", "default", "value", "cassandra")),
      Map.of("io.micronaut.context.annotation.ConfigurationReader", List.of("io.micronaut.context.annotation.EachProperty"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton"), "jakarta.inject.Singleton", List.of("io.micronaut.context.annotation.EachProperty")),
      false, false);

  private static final Throwable $FAILURE;

  private static  AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;

  @Override
  public Object doInstantiate(BeanResolutionContext $beanResolutionContext,
      BeanContext $beanContext, Map $constructorArgumentValues) {
    return this.inject($beanResolutionContext, $beanContext, new CassandraConfiguration((String)$constructorArgumentValues.get("name")));
  }

  /**
   * Default Constructor.
   */
  public $CassandraConfiguration$Definition() {
    this(CassandraConfiguration.class, $CONSTRUCTOR);
  }

  protected $CassandraConfiguration$Definition(Class<CassandraConfiguration> type,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(
        type,
        constructor,
        $ANNOTATION_METADATA,
        null,
        null,
        null,
        null,
        null,
        $INFO,
        new Condition[]{
        },
        new Condition[]{
        },
        $FAILURE
    );
  }

  @Override
  public BeanDefinition<CassandraConfiguration> load() {
    return new $CassandraConfiguration$Definition();
  }

  @Override
  public boolean isEnabled(BeanContext $beanContext) {
    return true;
  }

  @Override
  public boolean isEnabled(BeanContext $beanContext, BeanResolutionContext $beanResolutionContext) {
    return true;
  }

  static {
    Throwable $failure = null;
    try {
      $CONSTRUCTOR = new AbstractInitializableBeanDefinition.MethodReference(CassandraConfiguration.class,"<init>",new Argument[]{Argument.of(String.class, "name",new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Parameter", Map.of()),Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.inject.Qualifier", Map.of()),Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.inject.Qualifier", Map.of()),Map.of("io.micronaut.context.annotation.Parameter", Map.of()),Map.of("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.context.annotation.Parameter"), "jakarta.inject.Qualifier", List.of("io.micronaut.context.annotation.Parameter")), false, false), null)}, null);
    } catch(Throwable $ex) {
      $failure = $ex;
      $CONSTRUCTOR = null;
    }
    $FAILURE = $failure;

    $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(
        Optional.of("jakarta.inject.Singleton"),
        false,
        true,
        true,
        false,
        true,
        false,
        false,
        false
    );
  }
}
