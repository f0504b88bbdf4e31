/*
 * Describes one gift that Gson fills from JSON keys and Realm stores as a row keyed by id. Besides
 * getters and setters it derives a truncated integer cost, whether a sale applies and whether free
 * copies remain. equals and hashCode compare the same six fields, so two gifts that are equal
 * always hash alike, as hash-based collections require.
 */
package com.tallavo.earn_app.reward.recharge.video.dataModels.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Gift extends RealmObject {

    /**
     * As the Realm primary key, id must be unique among stored gifts.
     */
    @Expose
    @SerializedName("id")
    @PrimaryKey
    private int id;
    @Expose
    @SerializedName("present_id")
    private int presentId;
    @Expose
    @SerializedName("public_token")
    private String publicToken;
    @Expose
    @SerializedName("url")
    private String imageUrl;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("created_at")
    private int createdAt;
    @Expose
    @SerializedName("cost_nominal")
    private float costNominal;
    @Expose
    @SerializedName("cost_actual")
    private float costActual;
    @Expose
    @SerializedName("discount")
    private int discount;

    private int parentId;
    @Expose
    @SerializedName("free_count")
    private int freeCount;

    /**
     * Realm needs this no-argument constructor to create instances.
     */
    public Gift() {
    }

    /**
     * freeCount is not a parameter, so gifts built here keep 0 and isFree() returns false.
     */
    public Gift(int id, int presentId, int parentId, String publicToken, String imageUrl, String message, int createdAt, float costNominal, float costActual, int discount) {
        this.id = id;
        this.presentId = presentId;
        this.parentId = parentId;
        this.publicToken = publicToken;
        this.imageUrl = imageUrl;
        this.message = message;
        this.createdAt = createdAt;
        this.costNominal = costNominal;
        this.costActual = costActual;
        this.discount = discount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPresentId() {
        return presentId;
    }

    public void setPresentId(int presentId) {
        this.presentId = presentId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getPublicToken() {
        return publicToken;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String toString() {
        // discount and freeCount are left out of this text, although they count for equality.
        return new ToStringBuilder(this)
                .append("id", id)
                .append("presentId", presentId)
                .append("parentId", parentId)
                .append("publicToken", publicToken)
                .append("imageUrl", imageUrl)
                .append("message", message)
                .append("createdAt", createdAt)
                .append("costNominal", costNominal)
                .append("costActual", costActual)
                .toString();
    }

    public float getCostNominal() {
        return costNominal;
    }

    /**
     * The cast truncates toward zero: a nominal cost of 12.9 gives 12.
     */
    public int getIntCost() {
        return (int)costNominal;
    }

    public void setCostNominal(float costNominal) {
        this.costNominal = costNominal;
    }

    public float getCostActual() {
        return costActual;
    }

    public void setCostActual(float costActual) {
        this.costActual = costActual;
    }

    public boolean isSaleExist() {
        // Floats are compared exactly: actual 80 with nominal 100 is a sale; equal costs with
        // discount 0 are not; equal costs with discount 10 still are.
        return costActual != costNominal || discount != 0;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getFreeCount() {
        return freeCount;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    /**
     * Any freeCount of 1 or more counts as free; zero or a negative count does not.
     */
    public boolean isFree() {
        return freeCount > 0;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(id)
                .append(costActual)
                .append(imageUrl)
                .append(costNominal)
                .append(discount)
                .append(freeCount)
                .toHashCode();
    }

    /**
     * Only id, both costs, image url, discount and free count decide equality. presentId, parentId,
     * token, message and createdAt are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof accepts subclasses of Gift as well as Gift itself.
        if (!(obj instanceof Gift)) {
            return false;
        }
        Gift temp = (Gift) obj;
        return new EqualsBuilder()
                .append(id, temp.id)
                .append(costActual, temp.costActual)
                .append(imageUrl, temp.imageUrl)
                .append(costNominal, temp.costNominal)
                .append(discount, temp.discount)
                .append(freeCount, temp.freeCount)
                .isEquals();
    }
}
