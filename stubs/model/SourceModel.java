// Stand-in for Glide 3's model class key (renamed): the model type asset loaders are registered for.
package model;

public class SourceModel {
}
