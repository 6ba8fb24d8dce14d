package io.micronaut.cassandra;

import com.datastax.oss.driver.api.core.CqlSession;
import com.datastax.oss.driver.api.core.CqlSessionBuilder;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.DefaultBeanContext;
import io.micronaut.context.annotation.EachBean;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Bean definition for {@link CassandraSessionFactory#cassandraCluster(CqlSessionBuilder)}.
 *
 */
@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $CassandraSessionFactory$CassandraCluster1$Definition extends AbstractInitializableBeanDefinitionAndReference {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(
      new DefaultAnnotationMetadata(
          Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()),
          Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClass())),
          Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClass())),
          Map.of("io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()),
          Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")),
          false, false),
      new DefaultAnnotationMetadata(
          Map.of("io.micronaut.context.annotation.EachBean", Map.of("value", loadCqlSessionBuilderClass())),
          Map.of("jakarta.inject.Scope", Map.of(), "jakarta.inject.Singleton", Map.of()),
          Map.of("jakarta.inject.Scope", Map.of(), "jakarta.inject.Singleton", Map.of()),
          Map.of("io.micronaut.context.annotation.EachBean", Map.of("value", loadCqlSessionBuilderClass())),
          Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton"), "jakarta.inject.Singleton", List.of("io.micronaut.context.annotation.EachBean")),
          false, false));

  private static final Throwable $FAILURE;

  private static  AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;

  @Override
  public Object instantiate(BeanResolutionContext $beanResolutionContext,
      BeanContext $beanContext) {
    final CassandraSessionFactory $factory = ((DefaultBeanContext)$beanContext).getBean($beanResolutionContext, CassandraSessionFactory.class, null);
    $beanResolutionContext.markDependentAsFactory();
    return this.inject($beanResolutionContext, $beanContext, $factory.cassandraCluster((CqlSessionBuilder)super.getBeanForConstructorArgument($beanResolutionContext, $beanContext, 0, null)));
  }

  /**
   * Default Constructor.
   */
  public $CassandraSessionFactory$CassandraCluster1$Definition() {
    this(CqlSession.class, $CONSTRUCTOR);
  }

  protected $CassandraSessionFactory$CassandraCluster1$Definition(Class<CqlSession> type,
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
  public BeanDefinition<CqlSession> load() {
    return new $CassandraSessionFactory$CassandraCluster1$Definition();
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
      $CONSTRUCTOR = new AbstractInitializableBeanDefinition.MethodReference(CassandraSessionFactory.class,"cassandraCluster",new Argument[]{Argument.of(CqlSessionBuilder.class, "builder")},new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.EachBean", Map.of("value", loadCqlSessionBuilderClass()), "io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()),Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClass()), "jakarta.inject.Scope", Map.of(), "jakarta.inject.Singleton", Map.of()),Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClass()), "jakarta.inject.Scope", Map.of(), "jakarta.inject.Singleton", Map.of()),Map.of("io.micronaut.context.annotation.EachBean", Map.of("value", loadCqlSessionBuilderClass()), "io.micronaut.context.annotation.Factory", Map.of(), "jakarta.inject.Singleton", Map.of()),Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton"), "jakarta.inject.Singleton", List.of("io.micronaut.context.annotation.EachBean")), false, false));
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

    DefaultAnnotationMetadata.registerAnnotationDefaults(
        loadEachBeanClass(),
        Map.of("remapGenerics", new AnnotationValue[] {  })
    );
  }

  static AnnotationClassValue loadSingletonClass() {
    try {
      return new AnnotationClassValue(Singleton.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("jakarta.inject.Singleton");
    }
  }

  static AnnotationClassValue loadCqlSessionBuilderClass() {
    try {
      return new AnnotationClassValue(CqlSessionBuilder.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("com.datastax.oss.driver.api.core.CqlSessionBuilder");
    }
  }

  static AnnotationClassValue loadEachBeanClass() {
    try {
      return new AnnotationClassValue(EachBean.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.context.annotation.EachBean");
    }
  }
}
