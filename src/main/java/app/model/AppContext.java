/*
 * Keeps a song tree as a protobuf-lite message and converts it to and from the wire format. The
 * tree holds one optional info message, then repeated measure headers and tracks, each a message
 * type of its own. parseFrom hands the bytes to the library, which runs the stream case of
 * dynamicMethod; each nested message is read with the parser its type returns from its own
 * GET_PARSER case. writeTo and getSerializedSize check the same fields in the same order, so the
 * counted length matches the bytes written.
 */
package app.model;

import com.google.protobuf.*;

import java.io.IOException;

/** The song: info (title and artist, bit 0x1), measure headers and tracks. */
public final class AppContext extends GeneratedMessageLite<AppContext, AppContext.Builder> implements MessageLiteOrBuilder {
   /**
    * Bit 0x1 is set when info is read from a stream or merged in; writeTo and getSerializedSize
    * leave info out while it is clear.
    */
   public int presentFields = 0;
   /*field 1*/ public TabInfo info;
   /*field 2*/ public Internal.ProtobufList<MeasureHeader> measureHeaders = emptyProtobufList();
   /*field 3*/ public Internal.ProtobufList<Track> tracks = emptyProtobufList();

   public static final AppContext DEFAULT_INSTANCE;
   static { DEFAULT_INSTANCE = new AppContext(); DEFAULT_INSTANCE.makeImmutable(); }

   @Override public void writeTo(CodedOutputStream out) throws IOException {
      if ((presentFields & 1) != 0) out.writeMessage(1, getInfo());
      for (int i = 0; i < measureHeaders.size(); i++) out.writeMessage(2, measureHeaders.get(i));
      for (int i = 0; i < tracks.size(); i++) out.writeMessage(3, tracks.get(i));
      unknownFields.writeTo(out);
   }

   @Override public int getSerializedSize() {
      // -1 means the size has not been counted yet; the first call stores the sum, and later calls
      // return it without walking the lists again.
      if (memoizedSerializedSize != -1) return memoizedSerializedSize;
      int size = 0;
      if ((presentFields & 1) != 0) size += CodedOutputStream.computeMessageSize(1, getInfo());
      for (int i = 0; i < measureHeaders.size(); i++) size += CodedOutputStream.computeMessageSize(2, measureHeaders.get(i));
      for (int i = 0; i < tracks.size(); i++) size += CodedOutputStream.computeMessageSize(3, tracks.get(i));
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size; return size;
   }

   /**
    * Handles every operation the protobuf-lite base class asks of this type; any operation not
    * listed throws UnsupportedOperationException.
    */
   @Override protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE: return new AppContext();
         case NEW_BUILDER: return new Builder();
         // The library treats a non-null answer as initialized, and this case never returns null.
         case IS_INITIALIZED: case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
         // After both lists are frozen, addMeasureHeaders and addTracks swap in a mutable copy
         // before adding.
         case MAKE_IMMUTABLE: measureHeaders.makeImmutable(); tracks.makeImmutable(); return null;
         case VISIT: {
            Visitor v = (Visitor) arg1; AppContext o = (AppContext) arg2;
            info = v.visitMessage(info, o.info);
            measureHeaders = v.visitList(measureHeaders, o.measureHeaders);
            tracks = v.visitList(tracks, o.tracks);
            // Only a merge unions the presence bits, so info stays marked once either side had it.
            if (v == MergeFromVisitor.INSTANCE) presentFields |= o.presentFields;
            return this;
         }
         case MERGE_FROM_STREAM: {
            CodedInputStream in = (CodedInputStream) arg1; ExtensionRegistryLite reg = (ExtensionRegistryLite) arg2;
            try {
               for (boolean done = false; !done; ) {
                  // A tag is the field number shifted left by three, or-ed with the wire type: 10,
                  // 18 and 26 are fields 1, 2 and 3, length-delimited, and 0 means end of input.
                  int tag = in.readTag();
                  switch (tag) {
                     case 0: done = true; break;
                     case 10: {
                        // A second field 1 in the stream merges into the first instead of
                        // replacing it: if the first info carried only bit 0x1 and the second only
                        // bit 0x2, the result has both.
                        GeneratedMessageLite.Builder sub = (presentFields & 1) != 0 ? info.toBuilder() : null;
                        info = in.readMessage(TabInfo.DEFAULT_INSTANCE.getParserForType(), reg);
                        if (sub != null) { sub.mergeFrom(info); info = (TabInfo) sub.buildPartial(); }
                        presentFields |= 1;
                        break;
                     }
                     case 18: addMeasureHeaders(in.readMessage(MeasureHeader.DEFAULT_INSTANCE.getParserForType(), reg)); break;
                     case 26: addTracks(in.readMessage(Track.DEFAULT_INSTANCE.getParserForType(), reg)); break;
                     // Unknown tags are kept in unknownFields and written back after the tracks; a
                     // false return, as on an end-group tag, ends the loop.
                     default: if (!parseUnknownField(tag, in)) done = true; break;
                  }
               }
            } catch (InvalidProtocolBufferException e) { throw new RuntimeException(e);
            } catch (IOException e) { throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())); }
            return DEFAULT_INSTANCE;
         }
         case GET_PARSER: {
            // Double-checked locking: the volatile field lets other threads see the parser only
            // once it is fully built.
            if (PARSER == null) { synchronized (AppContext.class) { if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE); } }
            return PARSER;
         }
      }
      throw new UnsupportedOperationException();
   }

   public static volatile Parser<AppContext> PARSER;

   public static final class Builder extends GeneratedMessageLite.Builder<AppContext, Builder> implements MessageLiteOrBuilder {
      public Builder() { super(DEFAULT_INSTANCE); }
   }

   public TabInfo getInfo() { return info == null ? TabInfo.DEFAULT_INSTANCE : info; }
   public static AppContext parseFrom(byte[] data) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }
   public void addMeasureHeaders(MeasureHeader v) { if (!measureHeaders.isModifiable()) measureHeaders = mutableCopy(measureHeaders); measureHeaders.add(v); }
   public void addTracks(Track v) { if (!tracks.isModifiable()) tracks = mutableCopy(tracks); tracks.add(v); }
}
