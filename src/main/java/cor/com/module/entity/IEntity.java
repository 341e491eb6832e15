package cor.com.module.entity;

/**
 * Marks the module's data items (workspace functions, collections).
 */
public interface IEntity {
}
