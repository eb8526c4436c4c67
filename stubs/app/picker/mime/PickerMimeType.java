// Stand-in for Matisse's MimeType (renamed).
package app.picker.mime;

public enum PickerMimeType { JPEG, PNG, GIF, BMP, WEBP }
