/*
 * Immutable record of a status code, optional data and optional message. equals compares all three
 * null-safely and requires exactly the same class; hashCode combines status, message and data with
 * factor 31. toString shows the status by name.
 */
package app.resource;

import app.async.PathUtils;
import support.EnumSupport;

public final class Resource {
    public final int status;
    public final Object data;
    public final String message;

    public Resource(int status, Object data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && Resource.class == other.getClass()) {
            Resource resource = (Resource) other;
            if (this.status != resource.status) {
                return false;
            }
            String str = resource.message;
            String ownMessage = this.message;
            if (ownMessage == null ? str != null : !ownMessage.equals(str)) {
                return false;
            }
            Object data = this.data;
            Object dataObj = resource.data;
            if (data != null) {
                return data.equals(dataObj);
            }
            return dataObj == null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal statuses give equal ordinals, so mapping the status here keeps hashCode consistent
        // with equals, which compares the raw value.
        int i = EnumSupport.ordinal(this.status) * 31;
        String str = this.message;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        Object data = this.data;
        return hashCode + (data != null ? data.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Resource{status=" + PathUtils.statusName(this.status) + ", message='" + this.message + "', data=" + this.data + "}";
    }
}
