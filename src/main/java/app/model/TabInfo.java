/*
 * Holds two optional UTF-8 string fields, each guarded by a presence bit that parsing sets along
 * with the value. writeTo and getSerializedSize test the same bits in the same order, so the
 * computed size matches what is written. AppContext reads this type as its field 1 and merges
 * repeated occurrences through a builder.
 */
package app.model;

import com.google.protobuf.*;

import java.io.IOException;

/** The song's info: appId is the title (bit 0x1), appVersion the artist (bit 0x2). */
public final class TabInfo extends GeneratedMessageLite<TabInfo, TabInfo.Builder> implements MessageLiteOrBuilder {
   /**
    * Only fields whose bit is set are written; assigning a string without setting its bit leaves
    * it out of the output.
    */
   public int presentFields = 0;
   /*field 1*/ public String appId = "";
   /*field 2*/ public String appVersion = "";

   public static final TabInfo DEFAULT_INSTANCE;
   static { DEFAULT_INSTANCE = new TabInfo(); DEFAULT_INSTANCE.makeImmutable(); }

   @Override public void writeTo(CodedOutputStream out) throws IOException {
      if ((presentFields & 1) != 0) out.writeString(1, appId);
      if ((presentFields & 2) != 0) out.writeString(2, appVersion);
      unknownFields.writeTo(out);
   }

   @Override public int getSerializedSize() {
      if (memoizedSerializedSize != -1) return memoizedSerializedSize;
      int size = 0;
      // A present string costs a tag byte, a varint length and its UTF-8 bytes: a 10-character
      // ASCII value comes to 1 + 1 + 10 = 12 bytes.
      if ((presentFields & 1) != 0) size += CodedOutputStream.computeStringSize(1, appId);
      if ((presentFields & 2) != 0) size += CodedOutputStream.computeStringSize(2, appVersion);
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size; return size;
   }

   @Override protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE: return new TabInfo();
         case NEW_BUILDER: return new Builder();
         case IS_INITIALIZED: case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE: return null;
         case VISIT: {
            Visitor v = (Visitor) arg1; TabInfo o = (TabInfo) arg2;
            // Both presence flags go to the visitor, so a merge keeps this side's string where the
            // other side's bit is clear.
            appId = v.visitString((presentFields & 1) != 0, appId, (o.presentFields & 1) != 0, o.appId);
            appVersion = v.visitString((presentFields & 2) != 0, appVersion, (o.presentFields & 2) != 0, o.appVersion);
            if (v == MergeFromVisitor.INSTANCE) presentFields |= o.presentFields;
            return this;
         }
         case MERGE_FROM_STREAM: {
            CodedInputStream in = (CodedInputStream) arg1;
            try {
               for (boolean done = false; !done; ) {
                  int tag = in.readTag();
                  switch (tag) {
                     case 0: done = true; break;
                     // Tags 10 and 18 are fields 1 and 2, length-delimited; readString decodes the
                     // bytes as UTF-8, and a repeated tag overwrites the earlier value.
                     case 10: presentFields |= 1; appId = in.readString(); break;
                     case 18: presentFields |= 2; appVersion = in.readString(); break;
                     // Unrecognised tags are stored and re-emitted; parseUnknownField returns
                     // false on an end-group tag, which stops the loop.
                     default: if (!parseUnknownField(tag, in)) done = true; break;
                  }
               }
            } catch (InvalidProtocolBufferException e) { throw new RuntimeException(e);
            } catch (IOException e) { throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())); }
            return DEFAULT_INSTANCE;
         }
         case GET_PARSER: {
            if (PARSER == null) { synchronized (TabInfo.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE); } }
            return PARSER;
         }
      }
      throw new UnsupportedOperationException();
   }

   public static volatile Parser<TabInfo> PARSER;

   public static final class Builder extends GeneratedMessageLite.Builder<TabInfo, Builder> implements MessageLiteOrBuilder {
      public Builder() { super(DEFAULT_INSTANCE); }
   }
}
